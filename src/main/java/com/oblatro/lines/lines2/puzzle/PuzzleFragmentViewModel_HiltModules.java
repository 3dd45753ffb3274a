package com.oblatro.lines.lines2.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Has no instances and only groups the two modules below.
 */
public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns, so both bindings refer to the same
     * view model name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.lines2.puzzle.PuzzleFragmentViewModel")
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.lines2.puzzle.PuzzleFragmentViewModel";
    }
  }
}
