/*
 * Exposes KeyModule.provide as a shared Factory<Boolean>: create returns one holder-built
 * instance, and both get and the static provide return the module's constant after a non-null
 * check.
 */
package com.oblatro.lines.memory_eclipse.puzzleselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization runs once, on the first create call, so every caller receives the same
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
