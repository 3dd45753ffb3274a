/*
 * Dagger factory for the KeyModule marker value. It is stateless, so create() hands out one shared
 * instance kept in a lazily loaded holder class.
 */
package com.oblatro.lines.gamecontainer;

import dagger.internal.Factory;

public final class GameContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean to satisfy the Factory<Boolean> contract.
    return provide();
  }

  public static GameContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameContainerFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GameContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
