package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DevConsoleFragmentViewModel_HiltModules {
  private DevConsoleFragmentViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on binds below exactly, since both sides are matched by this
      // name.
      return "com.oblatro.lines.DevConsoleFragmentViewModel";
    }
  }

  /**
   * Adds the binding between the {@link DevConsoleFragmentViewModel} and its
   * {@link androidx.lifecycle.ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Map keys must be unique across all view models bound this way.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.DevConsoleFragmentViewModel")
    public abstract ViewModel binds(DevConsoleFragmentViewModel vm);
  }
}
