/*
 * Dagger factory for the key-set entry of GameResultFragmentViewModel; both get and provide
 * forward to KeyModule.provide, which returns true. A single stateless instance is shared through
 * the holder class.
 */
package com.oblatro.lines.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GameResultFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
