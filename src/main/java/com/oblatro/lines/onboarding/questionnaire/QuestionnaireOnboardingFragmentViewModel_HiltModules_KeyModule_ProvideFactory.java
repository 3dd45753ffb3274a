/*
 * Exposes the true value that KeyModule contributes under the
 * QuestionnaireOnboardingFragmentViewModel class key. It does this through one factory instance,
 * created the first time the holder class is used.
 */
package com.oblatro.lines.onboarding.questionnaire;

import dagger.internal.Factory;

public final class QuestionnaireOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionnaireOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuestionnaireOnboardingFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder only when create() first touches INSTANCE, and class
     * initialization is thread-safe, so no locking is needed.
     */
    static final QuestionnaireOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionnaireOnboardingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
