package com.oblatro.lines.savedude.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the map and key modules for PuzzleFragmentViewModel. The private constructor leaves only
 * the nested modules in use.
 */
public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string in KeyModule. A duplicate map key fails when the graph is
     * built.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.savedude.puzzle.PuzzleFragmentViewModel")
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the fully qualified class name. Change it together with the map key if the class
      // moves.
      return "com.oblatro.lines.savedude.puzzle.PuzzleFragmentViewModel";
    }
  }
}
