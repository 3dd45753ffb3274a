package com.oblatro.lines.savedude.puzzleselector;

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
     * This map key must equal, character for character, the string that KeyModule provides,
     * because both name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.savedude.puzzleselector.PuzzleSelectorFragmentViewModel")
    public abstract ViewModel binds(PuzzleSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the fully qualified class name to a set of keys. A repeated key collapses to a single
     * entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.savedude.puzzleselector.PuzzleSelectorFragmentViewModel";
    }
  }
}
