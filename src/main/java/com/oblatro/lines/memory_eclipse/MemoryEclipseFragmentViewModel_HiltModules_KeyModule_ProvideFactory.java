package com.oblatro.lines.memory_eclipse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoryEclipseFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns one shared instance. The holder class creates it on first use, and class
   * initialization makes that thread-safe.
   */
  public static MemoryEclipseFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null. The string is constant, so this never fires.
    return Preconditions.checkNotNullFromProvides(MemoryEclipseFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MemoryEclipseFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoryEclipseFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
