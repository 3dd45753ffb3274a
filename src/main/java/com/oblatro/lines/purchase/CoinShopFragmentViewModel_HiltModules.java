/*
 * Registers CoinShopFragmentViewModel for Hilt. BindsModule places the view model in the view
 * model map under its class key, and KeyModule puts that key into the key set with the value true,
 * marking the class as created by injection.
 */
package com.oblatro.lines.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoinShopFragmentViewModel_HiltModules {
  private CoinShopFragmentViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CoinShopFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoinShopFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CoinShopFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
