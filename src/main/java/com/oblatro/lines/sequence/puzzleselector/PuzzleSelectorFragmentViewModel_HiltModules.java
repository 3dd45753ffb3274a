package com.oblatro.lines.sequence.puzzleselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PuzzleSelectorFragmentViewModel_HiltModules {
  private PuzzleSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.sequence.puzzleselector.PuzzleSelectorFragmentViewModel")
    public abstract ViewModel binds(PuzzleSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.sequence.puzzleselector.PuzzleSelectorFragmentViewModel";
    }
  }
}
