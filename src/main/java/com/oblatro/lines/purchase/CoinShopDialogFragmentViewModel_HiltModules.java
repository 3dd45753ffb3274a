package com.oblatro.lines.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CoinShopDialogFragmentViewModel_HiltModules {
  private CoinShopDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must be the same string that KeyModule adds to the set, so that both entries
     * name this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.purchase.CoinShopDialogFragmentViewModel")
    public abstract ViewModel binds(CoinShopDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's key to the set. Renaming the class means changing both strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.purchase.CoinShopDialogFragmentViewModel";
    }
  }
}
