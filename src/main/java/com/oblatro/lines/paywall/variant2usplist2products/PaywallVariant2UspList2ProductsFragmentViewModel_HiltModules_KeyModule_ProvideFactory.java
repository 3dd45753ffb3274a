/*
 * Supplies the key-set marker for the view model by delegating to KeyModule.provide, which returns
 * true. One shared instance serves every create call.
 */
package com.oblatro.lines.paywall.variant2usplist2products;

import dagger.internal.Factory;

public final class PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory keeps no state, so one instance is enough. The nested holder class defers creating
   * that instance until create first runs.
   */
  private static final class InstanceHolder {
    static final PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
