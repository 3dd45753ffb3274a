/*
 * Exposes KeyModule's boolean as a Dagger Factory. Both get() and provide() delegate to
 * KeyModule.provide(), and create() returns one shared instance kept in a lazily loaded holder
 * class.
 */
package com.oblatro.lines.onboarding.clever1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Clever1OnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Clever1OnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // checkNotNullFromProvides throws if the provided value is null. The boolean true is boxed
    // here, so it always passes.
    return Preconditions.checkNotNullFromProvides(Clever1OnboardingFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first create() call, so INSTANCE is built once, lazily.
   */
  private static final class InstanceHolder {
    private static final Clever1OnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Clever1OnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
