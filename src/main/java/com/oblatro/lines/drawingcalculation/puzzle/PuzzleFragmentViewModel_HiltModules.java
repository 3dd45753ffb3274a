package com.oblatro.lines.drawingcalculation.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register PuzzleFragmentViewModel. The private constructor keeps it
 * from being instantiated.
 */
public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the name KeyModule.provide returns, so the key set and
     * the map agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.drawingcalculation.puzzle.PuzzleFragmentViewModel")
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.drawingcalculation.puzzle.PuzzleFragmentViewModel";
    }
  }
}
