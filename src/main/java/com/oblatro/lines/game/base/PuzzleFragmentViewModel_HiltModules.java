package com.oblatro.lines.game.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the KeyModule string and the ViewModel's fully qualified class name.
     * Moving the class requires updating both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.base.PuzzleFragmentViewModel")
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the key set that matches BindsModule's map entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.base.PuzzleFragmentViewModel";
    }
  }
}
