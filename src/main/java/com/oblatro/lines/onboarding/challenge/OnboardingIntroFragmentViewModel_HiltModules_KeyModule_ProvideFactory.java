/*
 * Supplies the key-set entry for OnboardingIntroFragmentViewModel by delegating to
 * KeyModule.provide(). create() returns one shared instance, held by a holder class that is
 * initialized on first use, and get() boxes the boolean result.
 */
package com.oblatro.lines.onboarding.challenge;

import dagger.internal.Factory;

public final class OnboardingIntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingIntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingIntroFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OnboardingIntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingIntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
