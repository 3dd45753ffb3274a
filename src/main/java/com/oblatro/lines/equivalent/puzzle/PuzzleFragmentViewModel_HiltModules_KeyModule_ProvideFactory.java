/*
 * Dagger Factory that yields the Boolean key-set entry for PuzzleFragmentViewModel from
 * KeyModule.provide().
 */
package com.oblatro.lines.equivalent.puzzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Without state, one lazily created shared instance held by the holder class serves every
    // create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boxed true from KeyModule always passes the null check.
    return Preconditions.checkNotNullFromProvides(PuzzleFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
