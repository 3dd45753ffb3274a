/*
 * Wraps KeyModule.provide() as a Factory of Boolean for the key set. The value is always true, and
 * create() shares one stateless instance from InstanceHolder.
 */
package com.oblatro.lines.game.memoryeclipse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoryEclipseGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemoryEclipseGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive boolean, which get() boxes to Boolean for the Factory interface.
   */
  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(MemoryEclipseGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MemoryEclipseGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoryEclipseGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
