package com.oblatro.lines.onboarding.questionnaire;

import dagger.internal.Factory;

/**
 * Presents ImprovementAreasQuestionFragmentViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory<Boolean>. create() hands out a single shared instance that a nested holder class creates
 * on first access, and get() returns the constant true from provide() boxed as a Boolean.
 */
public final class ImprovementAreasQuestionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImprovementAreasQuestionFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImprovementAreasQuestionFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ImprovementAreasQuestionFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImprovementAreasQuestionFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
