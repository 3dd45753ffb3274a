package com.oblatro.lines.game.memoryeclipse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model's class-name key; it takes no inputs, so one shared factory instance is
 * reused.
 */
public final class MemoryEclipseGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemoryEclipseGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MemoryEclipseGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MemoryEclipseGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoryEclipseGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
