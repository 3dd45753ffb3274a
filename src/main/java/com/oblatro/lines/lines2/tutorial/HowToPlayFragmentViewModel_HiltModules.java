package com.oblatro.lines.lines2.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register HowToPlayFragmentViewModel for lookup by class name.
 */
public final class HowToPlayFragmentViewModel_HiltModules {
  private HowToPlayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.lines2.tutorial.HowToPlayFragmentViewModel")
    public abstract ViewModel binds(HowToPlayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.lines2.tutorial.HowToPlayFragmentViewModel";
    }
  }
}
