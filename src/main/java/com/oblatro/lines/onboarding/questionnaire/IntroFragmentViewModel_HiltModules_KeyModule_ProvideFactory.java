package com.oblatro.lines.onboarding.questionnaire;

import dagger.internal.Factory;

/**
 * Exposes IntroFragmentViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<Boolean>.
 * create() returns one shared instance that a holder class initializes lazily, and get() boxes
 * provide()'s constant true.
 */
public final class IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntroFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
