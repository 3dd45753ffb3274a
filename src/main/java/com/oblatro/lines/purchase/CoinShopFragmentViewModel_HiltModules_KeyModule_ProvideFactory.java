/*
 * Provides the key-set entry for CoinShopFragmentViewModel by calling KeyModule.provide and
 * passing the result through Dagger's non-null check before returning it.
 */
package com.oblatro.lines.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoinShopFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoinShopFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(CoinShopFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CoinShopFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoinShopFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
