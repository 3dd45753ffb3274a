package com.oblatro.lines.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ComingSoonFragmentViewModel_HiltModules {
  private ComingSoonFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model under its fully qualified class name. This key must equal the string
     * from KeyModule.provide, and renaming the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.home.ComingSoonFragmentViewModel")
    public abstract ViewModel binds(ComingSoonFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to a set of view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.home.ComingSoonFragmentViewModel";
    }
  }
}
