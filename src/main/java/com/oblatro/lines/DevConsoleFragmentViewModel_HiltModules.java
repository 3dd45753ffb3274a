/*
 * Registers DevConsoleFragmentViewModel with Hilt through two Dagger modules inside an outer class
 * that cannot be instantiated. KeyModule places the class in the key set, and BindsModule maps the
 * same class key to the instance typed as ViewModel.
 */
package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DevConsoleFragmentViewModel_HiltModules {
  private DevConsoleFragmentViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always returns true. Only the class key added to the KeySet map carries information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DevConsoleFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Adds the binding between the {@link DevConsoleFragmentViewModel} and its
   * {@link androidx.lifecycle.ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(DevConsoleFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DevConsoleFragmentViewModel vm);
  }
}
