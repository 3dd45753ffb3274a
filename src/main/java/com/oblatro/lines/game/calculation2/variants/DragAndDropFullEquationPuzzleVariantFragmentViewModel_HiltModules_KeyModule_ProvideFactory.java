/*
 * Exposes KeyModule's key-set entry as a Factory of Boolean; get boxes the result of provide,
 * which forwards to KeyModule.provide and yields true.
 */
package com.oblatro.lines.game.calculation2.variants;

import dagger.internal.Factory;

public final class DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One stateless instance is shared by every create call and is created on the first access to
   * this holder.
   */
  private static final class InstanceHolder {
    static final DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
