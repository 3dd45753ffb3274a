/*
 * Exposes KeyModule.provide as a Factory<Boolean> with a single shared instance: create returns
 * the holder's INSTANCE, and get and provide return the module's constant after a non-null check.
 */
package com.oblatro.lines.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassicLinesOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClassicLinesOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ClassicLinesOnboardingFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder initialization runs once, on the first create call, so all callers share one factory.
   */
  private static final class InstanceHolder {
    private static final ClassicLinesOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassicLinesOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
