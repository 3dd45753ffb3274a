/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. A single shared instance is
 * created lazily through a holder class.
 */
package com.oblatro.lines.drawingcalculation.puzzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so INSTANCE is built once under the JVM's
    // class-initialisation locking. Every call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive true is boxed for the null check and can never be null, so the check always
    // passes and the method returns true.
    return Preconditions.checkNotNullFromProvides(PuzzleFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
