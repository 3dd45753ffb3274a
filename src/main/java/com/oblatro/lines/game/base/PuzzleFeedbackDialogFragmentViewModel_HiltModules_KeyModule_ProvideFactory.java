/*
 * Exposes KeyModule.provide as a Dagger Factory so the component can fill in the key set entry for
 * PuzzleFeedbackDialogFragmentViewModel. A single shared instance is created lazily.
 */
package com.oblatro.lines.game.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PuzzleFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PuzzleFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // A boxed true is never null, so this check cannot fire. It keeps the provides contract
    // uniform, and get boxes the result.
    return Preconditions.checkNotNullFromProvides(PuzzleFeedbackDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PuzzleFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
