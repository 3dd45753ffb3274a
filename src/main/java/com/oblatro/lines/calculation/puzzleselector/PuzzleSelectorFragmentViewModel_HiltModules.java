package com.oblatro.lines.calculation.puzzleselector;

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

    /**
     * Puts the view model into the ViewModel map under its fully qualified class name. This key
     * must stay equal to the string in KeyModule.provide(), and both must change if the class is
     * renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.calculation.puzzleselector.PuzzleSelectorFragmentViewModel")
    public abstract ViewModel binds(PuzzleSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to a set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.calculation.puzzleselector.PuzzleSelectorFragmentViewModel";
    }
  }
}
