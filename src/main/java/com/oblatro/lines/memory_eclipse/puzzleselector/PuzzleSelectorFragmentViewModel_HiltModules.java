package com.oblatro.lines.memory_eclipse.puzzleselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only holds the two nested modules. The private constructor stops anyone from creating an
 * instance.
 */
public final class PuzzleSelectorFragmentViewModel_HiltModules {
  private PuzzleSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey below character for character, or the key set and the view model
      // map disagree.
      return "com.oblatro.lines.memory_eclipse.puzzleselector.PuzzleSelectorFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the string-keyed ViewModel map under its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.memory_eclipse.puzzleselector.PuzzleSelectorFragmentViewModel")
    public abstract ViewModel binds(PuzzleSelectorFragmentViewModel vm);
  }
}
