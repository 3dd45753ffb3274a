/*
 * Dagger factory for the KeyModule key-set entry. It keeps no state, so create() hands out one
 * shared instance, and get() boxes the boolean from KeyModule.provide.
 */
package com.oblatro.lines.game.wordfield;

import dagger.internal.Factory;

public final class WordFieldGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WordFieldGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WordFieldGameplayFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, on first use of create().
   */
  private static final class InstanceHolder {
    static final WordFieldGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WordFieldGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
