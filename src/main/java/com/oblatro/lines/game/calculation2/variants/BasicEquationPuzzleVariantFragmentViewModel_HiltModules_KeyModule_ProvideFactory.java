/*
 * Supplies KeyModule's Boolean key-set entry as a Factory; get and provide both delegate to
 * KeyModule.provide, which returns true.
 */
package com.oblatro.lines.game.calculation2.variants;

import dagger.internal.Factory;

public final class BasicEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BasicEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BasicEquationPuzzleVariantFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory has no state, so one shared instance suffices; it is created when create first
   * touches this holder.
   */
  private static final class InstanceHolder {
    static final BasicEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BasicEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
