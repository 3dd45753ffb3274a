package com.oblatro.lines.equivalent.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Groups the modules that register the puzzle view model. It is not meant to be instantiated.
 */
public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name and must match the string in
     * KeyModule exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.equivalent.puzzle.PuzzleFragmentViewModel")
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes that same name to a set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.equivalent.puzzle.PuzzleFragmentViewModel";
    }
  }
}
