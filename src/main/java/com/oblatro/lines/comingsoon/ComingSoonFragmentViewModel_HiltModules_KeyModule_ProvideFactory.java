/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean; get() and provide() return its
 * constant true.
 */
package com.oblatro.lines.comingsoon;

import dagger.internal.Factory;

public final class ComingSoonFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComingSoonFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComingSoonFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access, so create() always returns this one lazily built factory.
   */
  private static final class InstanceHolder {
    static final ComingSoonFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComingSoonFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
