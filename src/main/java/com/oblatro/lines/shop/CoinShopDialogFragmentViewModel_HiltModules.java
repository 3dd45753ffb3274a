/*
 * Registers CoinShopDialogFragmentViewModel with Hilt's view model support through two Dagger
 * modules. BindsModule puts the view model into the ViewModel map under its class key. KeyModule
 * adds that same key to the key set, marking the class as one Hilt may create. Both use a lazy
 * class key, which keys the entries by class name string.
 */
package com.oblatro.lines.shop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoinShopDialogFragmentViewModel_HiltModules {
  private CoinShopDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CoinShopDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoinShopDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CoinShopDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the true value carries no other information.
      return true;
    }
  }
}
