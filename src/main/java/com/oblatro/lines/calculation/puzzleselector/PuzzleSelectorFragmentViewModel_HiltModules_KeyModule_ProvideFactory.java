/*
 * Exposes KeyModule's boolean map entry to Dagger through one shared factory instance. create()
 * returns the holder's singleton, and both get() and provide() delegate to KeyModule.provide().
 */
package com.oblatro.lines.calculation.puzzleselector;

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
   * Under Java class initialization rules, the holder class defers building INSTANCE until
   * create() first touches it.
   */
  private static final class InstanceHolder {
    private static final PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
