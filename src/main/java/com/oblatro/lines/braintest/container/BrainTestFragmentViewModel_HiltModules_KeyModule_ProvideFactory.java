/*
 * Provides KeyModule's constant true as a Factory through one shared, lazily created instance.
 */
package com.oblatro.lines.braintest.container;

import dagger.internal.Factory;

public final class BrainTestFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result, which is always true.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same stateless instance on every call.
   */
  public static BrainTestFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrainTestFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, on first access, under the JVM's class initialization
   * lock.
   */
  private static final class InstanceHolder {
    static final BrainTestFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrainTestFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
