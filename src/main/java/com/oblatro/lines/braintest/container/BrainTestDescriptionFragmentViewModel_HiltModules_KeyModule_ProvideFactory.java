/*
 * Wraps KeyModule.provide as a stateless Dagger Factory, handed out as one lazily created shared
 * instance.
 */
package com.oblatro.lines.braintest.container;

import dagger.internal.Factory;

public final class BrainTestDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive result, so it always yields Boolean.TRUE.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrainTestDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates straight to KeyModule.provide, so the value stays defined in one place.
   */
  public static boolean provide() {
    return BrainTestDescriptionFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when this class is first touched, which the JVM runs once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final BrainTestDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrainTestDescriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
