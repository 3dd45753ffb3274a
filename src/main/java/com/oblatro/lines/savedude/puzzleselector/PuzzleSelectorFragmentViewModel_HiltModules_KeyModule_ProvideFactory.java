/*
 * Supplies the KeyModule flag as a Dagger Factory: provide() reads the module's true value through
 * a non-null check, and get() returns it boxed. create() hands out one shared instance kept in a
 * lazily initialized holder class.
 */
package com.oblatro.lines.savedude.puzzleselector;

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

  private static final class InstanceHolder {
    private static final PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
