package com.oblatro.lines.equivalent.puzzleselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two Hilt modules; the private constructor blocks instantiation.
 */
public final class PuzzleSelectorFragmentViewModel_HiltModules {
  private PuzzleSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name and must equal the KeyModule string; moving or
     * renaming the class needs both changed.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.equivalent.puzzleselector.PuzzleSelectorFragmentViewModel")
    public abstract ViewModel binds(PuzzleSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to a string set that registers this view model with Hilt.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.equivalent.puzzleselector.PuzzleSelectorFragmentViewModel";
    }
  }
}
