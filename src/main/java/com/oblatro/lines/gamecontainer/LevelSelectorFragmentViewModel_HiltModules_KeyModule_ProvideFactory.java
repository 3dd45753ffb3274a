/*
 * Dagger factory for the LevelSelectorFragmentViewModel key-set marker: get boxes the true
 * returned by KeyModule.provide, and create hands out one shared instance, which works because the
 * factory holds no state.
 */
package com.oblatro.lines.gamecontainer;

import dagger.internal.Factory;

public final class LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LevelSelectorFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class initialises INSTANCE on the first create call, under the JVM's
   * class-initialisation locking.
   */
  private static final class InstanceHolder {
    static final LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
