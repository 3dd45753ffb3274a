package com.oblatro.lines.classic.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers TutorialFragmentViewModel by name, once in the key set and once in the view model map.
 */
public final class TutorialFragmentViewModel_HiltModules {
  private TutorialFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey below and the class's qualified name. Update both on
      // rename or move.
      return "com.oblatro.lines.classic.tutorial.TutorialFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.classic.tutorial.TutorialFragmentViewModel")
    public abstract ViewModel binds(TutorialFragmentViewModel vm);
  }
}
