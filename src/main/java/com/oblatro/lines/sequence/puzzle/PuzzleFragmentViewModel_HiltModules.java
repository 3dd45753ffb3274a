package com.oblatro.lines.sequence.puzzle;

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
     * Keep this map key identical to the string KeyModule returns; both use the full class name of
     * PuzzleFragmentViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.sequence.puzzle.PuzzleFragmentViewModel")
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to a string set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.sequence.puzzle.PuzzleFragmentViewModel";
    }
  }
}
