/*
 * Exposes the KeyModule's constant true as a Dagger Factory<Boolean>. One instance is shared
 * through InstanceHolder, which is initialized when create() first touches it. provide() boxes the
 * value, and the not-null check always passes because the value is a primitive true.
 */
package com.oblatro.lines.game.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GameDescriptionFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
