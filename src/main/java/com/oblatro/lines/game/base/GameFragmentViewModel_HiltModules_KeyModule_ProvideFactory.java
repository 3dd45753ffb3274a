/*
 * Supplies the KeyModule's constant true to Dagger as a Factory<Boolean>. create() returns one
 * shared instance held in InstanceHolder, which the JVM initializes on first access. get() and
 * provide() always return true, so the not-null check never fails.
 */
package com.oblatro.lines.game.base;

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
    return Preconditions.checkNotNullFromProvides(GameFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
