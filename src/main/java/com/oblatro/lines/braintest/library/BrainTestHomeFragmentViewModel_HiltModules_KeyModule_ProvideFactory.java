/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. create always returns the one shared
 * instance held by InstanceHolder. That instance is built when the holder class is first
 * initialized.
 */
package com.oblatro.lines.braintest.library;

import dagger.internal.Factory;

public final class BrainTestHomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrainTestHomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrainTestHomeFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A nested holder class delays creating the instance until create or another access first
   * touches INSTANCE.
   */
  private static final class InstanceHolder {
    static final BrainTestHomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrainTestHomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
