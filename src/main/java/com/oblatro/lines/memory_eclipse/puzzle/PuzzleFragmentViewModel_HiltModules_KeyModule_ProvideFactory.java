/*
 * Exposes KeyModule's constant true both as a Factory<Boolean> and as a static provide call,
 * passing it through checkNotNullFromProvides. One shared instance lives in the holder class and
 * is initialized on the first create().
 */
package com.oblatro.lines.memory_eclipse.puzzle;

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
    private static final PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
