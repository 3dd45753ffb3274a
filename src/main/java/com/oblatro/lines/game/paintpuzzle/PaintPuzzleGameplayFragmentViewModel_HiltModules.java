package com.oblatro.lines.game.paintpuzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaintPuzzleGameplayFragmentViewModel_HiltModules {
  private PaintPuzzleGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.paintpuzzle.PaintPuzzleGameplayFragmentViewModel")
    public abstract ViewModel binds(PaintPuzzleGameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds.
      return "com.oblatro.lines.game.paintpuzzle.PaintPuzzleGameplayFragmentViewModel";
    }
  }
}
