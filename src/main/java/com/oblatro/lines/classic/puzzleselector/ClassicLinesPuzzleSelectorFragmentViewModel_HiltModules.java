package com.oblatro.lines.classic.puzzleselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Groups the two modules that register this view model under one string name.
 */
public final class ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules {
  private ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey below and the class's qualified name. Renaming or moving the
      // class requires updating both strings.
      return "com.oblatro.lines.classic.puzzleselector.ClassicLinesPuzzleSelectorFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.classic.puzzleselector.ClassicLinesPuzzleSelectorFragmentViewModel")
    public abstract ViewModel binds(
        ClassicLinesPuzzleSelectorFragmentViewModel vm);
  }
}
