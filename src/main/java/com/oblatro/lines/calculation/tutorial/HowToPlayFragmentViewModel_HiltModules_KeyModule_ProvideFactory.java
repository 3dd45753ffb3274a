/*
 * Exposes KeyModule's boolean key-set entry to Dagger through one shared factory. create() returns
 * the holder's singleton, and get() and provide() both delegate to KeyModule.provide().
 */
package com.oblatro.lines.calculation.tutorial;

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
   * Under Java class initialization rules, INSTANCE is built the first time create() reads the
   * holder.
   */
  private static final class InstanceHolder {
    private static final HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
