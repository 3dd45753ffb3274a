/*
 * Registers DevConsoleFragmentViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into the map of view models under its class key, and KeyModule
 * adds that same class key to the key set.
 */
package com.oblatro.lines.devconsole;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DevConsoleFragmentViewModel_HiltModules {
  private DevConsoleFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the injected view model as a ViewModel map entry keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DevConsoleFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DevConsoleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DevConsoleFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is a constant true.
      return true;
    }
  }
}
