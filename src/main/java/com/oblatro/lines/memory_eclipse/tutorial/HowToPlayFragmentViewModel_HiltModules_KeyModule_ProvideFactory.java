/*
 * Wraps KeyModule.provide as a single shared Factory<Boolean>: create returns the holder's
 * instance, and get and provide both return the module's constant after a null check.
 */
package com.oblatro.lines.memory_eclipse.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(HowToPlayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized once, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
