/*
 * Wraps KeyModule's constant true in a Dagger Factory<Boolean>. A single instance is shared
 * through a lazily initialised holder class.
 */
package com.oblatro.lines.drawingcalculation.puzzleselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is created when InstanceHolder is first touched, and the JVM makes that one-time
    // initialisation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boxed true is never null, so this always returns true unchanged.
    return Preconditions.checkNotNullFromProvides(PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
