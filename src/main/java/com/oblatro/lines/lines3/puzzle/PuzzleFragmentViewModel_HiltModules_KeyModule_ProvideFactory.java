/*
 * Dagger factory for the Boolean that KeyModule contributes for PuzzleFragmentViewModel. It is
 * stateless, create() returns one shared instance, and get() defers to the static provide().
 */
package com.oblatro.lines.lines3.puzzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays creating the shared instance until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Boxes KeyModule's true result and passes it through Dagger's null check for provided values.
    return Preconditions.checkNotNullFromProvides(PuzzleFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
