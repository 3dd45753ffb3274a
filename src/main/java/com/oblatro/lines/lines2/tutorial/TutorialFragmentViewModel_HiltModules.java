package com.oblatro.lines.lines2.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register TutorialFragmentViewModel for lookup by class name.
 */
public final class TutorialFragmentViewModel_HiltModules {
  private TutorialFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.lines2.tutorial.TutorialFragmentViewModel")
    public abstract ViewModel binds(TutorialFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.lines2.tutorial.TutorialFragmentViewModel";
    }
  }
}
