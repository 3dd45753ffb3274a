/*
 * Wraps KeyModule.provide in a shared Factory<Boolean>. create hands out one stateless instance,
 * and get boxes the true returned by provide.
 */
package com.oblatro.lines.game.calculation2.variants;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DragAndDropSignEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // InstanceHolder is initialised on its first use, and class initialisation runs only once, so
  // every call returns the same object.
  public static DragAndDropSignEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DragAndDropSignEquationPuzzleVariantFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DragAndDropSignEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DragAndDropSignEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
