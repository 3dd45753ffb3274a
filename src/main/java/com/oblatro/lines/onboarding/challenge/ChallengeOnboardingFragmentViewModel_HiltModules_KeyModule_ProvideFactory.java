/*
 * Supplies KeyModule's boolean map value as a Dagger factory, sharing one stateless instance
 * through a holder class.
 */
package com.oblatro.lines.onboarding.challenge;

import dagger.internal.Factory;

public final class ChallengeOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to meet the Factory<Boolean> contract.
    return provide();
  }

  public static ChallengeOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the instance is created lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChallengeOnboardingFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChallengeOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
