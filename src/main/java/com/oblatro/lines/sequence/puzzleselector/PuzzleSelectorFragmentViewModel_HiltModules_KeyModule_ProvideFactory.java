/*
 * Dagger factory exposing KeyModule's boolean; create always returns one shared instance.
 */
package com.oblatro.lines.sequence.puzzleselector;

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
    // The boolean is boxed for the null check and unboxed on return; true never boxes to null, so
    // the check passes.
    return Preconditions.checkNotNullFromProvides(PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create first reads it.
   */
  private static final class InstanceHolder {
    private static final PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
