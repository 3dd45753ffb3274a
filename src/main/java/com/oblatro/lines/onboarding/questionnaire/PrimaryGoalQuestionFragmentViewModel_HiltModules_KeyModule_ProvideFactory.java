/*
 * Supplies the boolean that the key module contributes for PrimaryGoalQuestionFragmentViewModel by
 * delegating to KeyModule.provide(). One stateless factory instance is shared through a lazily
 * initialized holder class.
 */
package com.oblatro.lines.onboarding.questionnaire;

import dagger.internal.Factory;

public final class PrimaryGoalQuestionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide() is autoboxed to Boolean to match Factory's generic type.
    return provide();
  }

  public static PrimaryGoalQuestionFragmentViewModel_HiltModules_KeyModule_ProvideFactory create()
   {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrimaryGoalQuestionFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PrimaryGoalQuestionFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrimaryGoalQuestionFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
