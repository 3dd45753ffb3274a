/*
 * Serves the key module's entry as a Dagger Factory<Boolean>. Both get and the static provide
 * return KeyModule.provide(), which is true, and create always returns the single instance kept in
 * InstanceHolder.
 */
package com.oblatro.lines.game.calculation2.variants;

import dagger.internal.Factory;

public final class PickerEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PickerEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PickerEquationPuzzleVariantFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PickerEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickerEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
