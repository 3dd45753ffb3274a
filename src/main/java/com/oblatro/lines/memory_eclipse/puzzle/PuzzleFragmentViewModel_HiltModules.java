package com.oblatro.lines.memory_eclipse.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder only; the private constructor blocks instantiation.
 */
public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the view model's fully qualified name and equal the string that
     * KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.memory_eclipse.puzzle.PuzzleFragmentViewModel")
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same name to the key set, so both literals change together on a rename or
     * move.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.memory_eclipse.puzzle.PuzzleFragmentViewModel";
    }
  }
}
