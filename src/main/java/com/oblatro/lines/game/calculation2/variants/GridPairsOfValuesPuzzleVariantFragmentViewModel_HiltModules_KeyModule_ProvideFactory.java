/*
 * Wraps KeyModule.provide in a shared Factory<Boolean>. create returns one stateless instance, and
 * get boxes the true from provide.
 */
package com.oblatro.lines.game.calculation2.variants;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridPairsOfValuesPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // InstanceHolder initialises once on first access, so every call yields the same object.
  public static GridPairsOfValuesPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GridPairsOfValuesPuzzleVariantFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GridPairsOfValuesPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GridPairsOfValuesPuzzleVariantFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
