/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean; get() and provide() both return
 * KeyModule's constant true, and create() returns one shared instance.
 */
package com.oblatro.lines.challenge.gamedescription;

import dagger.internal.Factory;

public final class ChallengeGameDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChallengeGameDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChallengeGameDescriptionFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access to INSTANCE, so the factory is built once, lazily.
   */
  private static final class InstanceHolder {
    static final ChallengeGameDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeGameDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
