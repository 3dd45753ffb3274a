package com.oblatro.lines.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key string. create() always returns the same shared instance.
 */
public final class ClassicLinesOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassicLinesOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, since this binding must not be null.
    return Preconditions.checkNotNullFromProvides(ClassicLinesOnboardingFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily and thread-safely when this holder class first loads.
   */
  private static final class InstanceHolder {
    private static final ClassicLinesOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassicLinesOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
