/*
 * Supplies the Boolean entry for the dialog view model's key set by delegating to
 * KeyModule.provide, which always returns true.
 */
package com.oblatro.lines.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoinShopDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoinShopDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one lazily created instance held in InstanceHolder is shared by
    // every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(CoinShopDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the shared stateless factory until create first runs.
     */
    private static final CoinShopDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoinShopDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
