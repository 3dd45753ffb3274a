/*
 * Exposes the key module's constant true as a Dagger factory, shared as a single instance.
 */
package com.oblatro.lines.paywall.variant1onboarding;

import dagger.internal.Factory;

public final class PaywallVariant1OnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaywallVariant1OnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaywallVariant1OnboardingFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on the first create call, and JVM class initialization
   * makes that one instance visible to every thread.
   */
  private static final class InstanceHolder {
    static final PaywallVariant1OnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaywallVariant1OnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
