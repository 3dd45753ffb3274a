/*
 * Exposes KeyModule's true key-set entry as a Factory of Boolean, where get boxes the value
 * returned by provide. Because the factory keeps no state, create always hands back one shared
 * instance, which the holder class builds the first time create runs.
 */
package com.oblatro.lines.paywall.variant4testresult2productv1;

import dagger.internal.Factory;

public final class PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
