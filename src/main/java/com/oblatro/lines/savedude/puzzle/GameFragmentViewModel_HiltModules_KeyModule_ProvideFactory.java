/*
 * Dagger factory that returns the always-true key-set marker for GameFragmentViewModel through one
 * shared, stateless instance.
 */
package com.oblatro.lines.savedude.puzzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for Dagger's non-null check, which true always passes.
    return Preconditions.checkNotNullFromProvides(GameFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final GameFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
