/*
 * Exposes KeyModule's constant as a Dagger Factory of Boolean. create() always returns the one
 * INSTANCE from the holder, and get() simply boxes what provide() returns.
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The value is a boxed true and therefore never null, so this check cannot throw here.
    return Preconditions.checkNotNullFromProvides(CoinsAddedFeedbackDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
