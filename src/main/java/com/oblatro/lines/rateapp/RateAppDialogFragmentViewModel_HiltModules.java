/*
 * Registers RateAppDialogFragmentViewModel with Hilt's view model maps through two Dagger modules
 * that share one lazy class key. KeyModule adds a true entry to the key set, and BindsModule maps
 * the same key to the view model instance, exposed as a ViewModel.
 */
package com.oblatro.lines.rateapp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RateAppDialogFragmentViewModel_HiltModules {
  private RateAppDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RateAppDialogFragmentViewModel.class)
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
    @LazyClassKey(RateAppDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RateAppDialogFragmentViewModel vm);
  }
}
