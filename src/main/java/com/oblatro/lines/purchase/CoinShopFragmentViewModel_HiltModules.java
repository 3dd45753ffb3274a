package com.oblatro.lines.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CoinShopFragmentViewModel_HiltModules {
  private CoinShopFragmentViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string that KeyModule contributes, so both entries refer to this
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.purchase.CoinShopFragmentViewModel")
    public abstract ViewModel binds(CoinShopFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's key to the set. A class rename needs both strings updated.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.purchase.CoinShopFragmentViewModel";
    }
  }
}
