/*
 * Supplies KeyModule's boolean to Dagger through one shared factory object; get() and the static
 * provide() both end at KeyModule.provide(), so each returns true.
 */
package com.oblatro.lines.equivalent.puzzleselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE sits in a nested holder class, so it is created on the first create() call by class
    // initialization and every later call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed before the null check, so the check cannot fail here.
    return Preconditions.checkNotNullFromProvides(PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
