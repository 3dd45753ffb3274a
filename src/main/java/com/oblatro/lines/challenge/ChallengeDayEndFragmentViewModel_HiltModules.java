/*
 * Registers ChallengeDayEndFragmentViewModel with the view model maps. BindsModule maps its class
 * key to the instance as a ViewModel, and KeyModule puts the same class key into the key set with
 * the value true.
 */
package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChallengeDayEndFragmentViewModel_HiltModules {
  private ChallengeDayEndFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChallengeDayEndFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengeDayEndFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChallengeDayEndFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
