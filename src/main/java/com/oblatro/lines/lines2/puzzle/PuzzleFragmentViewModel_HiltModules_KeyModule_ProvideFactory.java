/*
 * Exposes KeyModule's key-set value for PuzzleFragmentViewModel through one shared factory.
 */
package com.oblatro.lines.lines2.puzzle;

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

  /**
   * The boolean is boxed before the null check, so the check cannot fail and this always returns
   * true.
   */
  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(PuzzleFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create() call, which builds the single instance.
   */
  private static final class InstanceHolder {
    private static final PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
