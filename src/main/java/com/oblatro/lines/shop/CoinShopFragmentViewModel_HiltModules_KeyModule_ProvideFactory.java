/*
 * Serves KeyModule's key-set entry to Dagger; get() and provide() both return KeyModule.provide(),
 * always true. Being stateless, the factory is shared: create() returns one holder-built instance.
 */
package com.oblatro.lines.shop;

import dagger.internal.Factory;

public final class CoinShopFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoinShopFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoinShopFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoinShopFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoinShopFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
