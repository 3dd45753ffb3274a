/*
 * Registers CoinShopDialogFragmentViewModel with Hilt's view model maps in two parts. BindsModule
 * maps the class key to the injectable view model. KeyModule adds the same key to the key set Hilt
 * checks to tell whether a class may be created through injection.
 */
package com.oblatro.lines.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoinShopDialogFragmentViewModel_HiltModules {
  private CoinShopDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CoinShopDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoinShopDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CoinShopDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
