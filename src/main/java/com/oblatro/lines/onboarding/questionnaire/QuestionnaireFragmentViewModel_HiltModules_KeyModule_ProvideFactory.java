/*
 * Supplies the map value that KeyModule contributes under the QuestionnaireFragmentViewModel class
 * key, reusing one stateless factory instance.
 */
package com.oblatro.lines.onboarding.questionnaire;

import dagger.internal.Factory;

public final class QuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // KeyModule.provide() always returns true, so after autoboxing get() always yields
    // Boolean.TRUE.
    return QuestionnaireFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
