/*
 * Exposes KeyModule's constant key-set entry as a Dagger Factory of Boolean. Both get and provide
 * forward to KeyModule.provide, and create returns one shared instance.
 */
package com.oblatro.lines.paywall.variant3trialinstructionv1;

import dagger.internal.Factory;

public final class PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building INSTANCE until create first touches it, and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    static final PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
