/*
 * Supplies the Boolean key-set entry for WordCircleGameplayFragmentViewModel by delegating to
 * KeyModule.provide, which always returns true.
 */
package com.oblatro.lines.game.wordcircle;

import dagger.internal.Factory;

public final class WordCircleGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result from provide into a Boolean.
    return provide();
  }

  public static WordCircleGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WordCircleGameplayFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loading this holder class creates the single factory when create is first called.
   */
  private static final class InstanceHolder {
    static final WordCircleGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WordCircleGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
