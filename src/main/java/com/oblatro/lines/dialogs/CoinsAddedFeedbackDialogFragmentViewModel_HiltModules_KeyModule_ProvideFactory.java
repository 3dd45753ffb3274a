/*
 * Supplies the Boolean key-set entry for CoinsAddedFeedbackDialogFragmentViewModel by delegating
 * to KeyModule.provide, which returns true on every call.
 */
package com.oblatro.lines.dialogs;

import dagger.internal.Factory;

public final class CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every call returns the one shared instance from the holder class, which the JVM initialises
    // lazily and thread-safely on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoinsAddedFeedbackDialogFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
