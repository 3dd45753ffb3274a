package com.oblatro.lines.memory_eclipse.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only holds the two nested modules. The private constructor blocks instantiation.
 */
public final class HowToPlayFragmentViewModel_HiltModules {
  private HowToPlayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey below exactly, or the key set and the map fall out of step.
      return "com.oblatro.lines.memory_eclipse.tutorial.HowToPlayFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the string-keyed ViewModel map under its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.memory_eclipse.tutorial.HowToPlayFragmentViewModel")
    public abstract ViewModel binds(HowToPlayFragmentViewModel vm);
  }
}
