package com.oblatro.lines.lines3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register Lines3FragmentViewModel for lookup by class name.
 */
public final class Lines3FragmentViewModel_HiltModules {
  private Lines3FragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.lines3.Lines3FragmentViewModel")
    public abstract ViewModel binds(Lines3FragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.lines3.Lines3FragmentViewModel";
    }
  }
}
