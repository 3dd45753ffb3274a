package com.oblatro.lines.calculation.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * BindsModule puts PuzzleFragmentViewModel into the ViewModel map, and KeyModule adds its key to
 * the key set.
 */
public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds is used here to help inject the type: PuzzleFragmentViewModel
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.calculation.puzzle.PuzzleFragmentViewModel")
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Provides is used to help inject the key for: PuzzleFragmentViewModel
    @Provides
    @IntoSet
    public static String provide() {
      // This has to match the @StringKey string in BindsModule exactly, or the key and map entry
      // no longer line up.
      return "com.oblatro.lines.calculation.puzzle.PuzzleFragmentViewModel";
    }
  }
}
