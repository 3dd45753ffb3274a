/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. Both get and the static provide return
 * the module's constant. Because the factory keeps no state, create hands out one shared instance
 * from a lazily initialised holder class.
 */
package com.oblatro.lines.puzzlefeedback;

import dagger.internal.Factory;

public final class PuzzleFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PuzzleFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PuzzleFeedbackDialogFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PuzzleFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
