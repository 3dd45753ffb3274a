/*
 * Serves KeyModule's key-set entry to Dagger: get() and provide() both return KeyModule.provide(),
 * so every call yields true. The factory holds no state, so create() always returns one shared
 * instance.
 */
package com.oblatro.lines.shop;

import dagger.internal.Factory;

public final class CoinShopDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoinShopDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoinShopDialogFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder makes the JVM build that single instance on first use of create(), once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final CoinShopDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoinShopDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
