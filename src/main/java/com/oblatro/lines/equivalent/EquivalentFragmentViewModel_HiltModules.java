/*
 * Registers EquivalentFragmentViewModel with Hilt's view model maps in two parts. KeyModule adds
 * its class to the key set, and BindsModule maps the same class key to the ViewModel built by
 * injection.
 */
package com.oblatro.lines.equivalent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EquivalentFragmentViewModel_HiltModules {
  /**
   * The private constructor keeps the class from being instantiated, since it only groups the two
   * nested modules.
   */
  private EquivalentFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquivalentFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquivalentFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquivalentFragmentViewModel vm);
  }
}
