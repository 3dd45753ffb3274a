/*
 * Supplies KeyModule's boolean map value as a Dagger factory, sharing one stateless instance
 * through a holder class.
 */
package com.oblatro.lines.onboarding.challenge;

import dagger.internal.Factory;

public final class GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder is initialized on first access, so the single instance is created lazily and
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameResultFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
