/*
 * Exposes the key module's boolean entry as a Dagger Factory<Boolean> through one shared instance.
 * Both get and the static provide delegate to KeyModule.provide, so whatever that method returns
 * is the value placed in the view-model key map.
 */
package com.oblatro.lines.game.calculation2.variants;

import dagger.internal.Factory;

public final class KeyboardThreeEquationsPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KeyboardThreeEquationsPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KeyboardThreeEquationsPuzzleVariantFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is set when the holder class is first initialized, which happens on
   * the first create call, so every later call returns that same object.
   */
  private static final class InstanceHolder {
    static final KeyboardThreeEquationsPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeyboardThreeEquationsPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
