/*
 * Serves KeyModule's key-set entry as a Dagger Factory<Boolean>. get and the static provide both
 * return KeyModule.provide(), which is true, and create always returns the one shared holder
 * instance.
 */
package com.oblatro.lines.game.chemicalsort;

import dagger.internal.Factory;

public final class ChemicalSortGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChemicalSortGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChemicalSortGameplayFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChemicalSortGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChemicalSortGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
