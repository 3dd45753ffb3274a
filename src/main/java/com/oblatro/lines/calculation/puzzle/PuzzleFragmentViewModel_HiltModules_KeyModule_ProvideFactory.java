/*
 * Returns the key-set flag for PuzzleFragmentViewModel from one shared Factory. get() delegates to
 * the static provide(), which boxes KeyModule's true and runs Dagger's non-null check on it.
 */
package com.oblatro.lines.calculation.puzzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(PuzzleFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first loads InstanceHolder.
     */
    private static final PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
