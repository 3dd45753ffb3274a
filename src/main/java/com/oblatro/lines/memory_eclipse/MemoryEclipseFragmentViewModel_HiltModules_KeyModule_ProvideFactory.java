/*
 * Supplies the Boolean from KeyModule.provide() as a Dagger Factory, shared through one lazily
 * created instance.
 */
package com.oblatro.lines.memory_eclipse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoryEclipseFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemoryEclipseFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the shared instance is created only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive result is boxed for the null check, so the check always passes.
    return Preconditions.checkNotNullFromProvides(MemoryEclipseFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MemoryEclipseFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoryEclipseFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
