/*
 * Dagger factory for the key-set entry of GameplayFragmentViewModel; get and provide both return
 * KeyModule.provide, which is constant true. The factory keeps no state, so one holder-created
 * instance is shared.
 */
package com.oblatro.lines.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
