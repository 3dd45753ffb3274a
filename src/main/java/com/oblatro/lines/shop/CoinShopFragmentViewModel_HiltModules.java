/*
 * Registers CoinShopFragmentViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule maps the view model under its class key so Hilt can create it. KeyModule puts that
 * key into the key set, marking the class as Hilt-provided. Both key entries by class name string
 * through the lazy class key.
 */
package com.oblatro.lines.shop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoinShopFragmentViewModel_HiltModules {
  private CoinShopFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CoinShopFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoinShopFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CoinShopFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only membership in the key set matters; the value itself is always true.
      return true;
    }
  }
}
