/*
 * Hands KeyModule's provide result to Dagger as a Boolean through one shared factory. Both get and
 * the static provide return the module's constant true after a not-null check.
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive result is boxed for the check and unboxed again on return.
    return Preconditions.checkNotNullFromProvides(PurchaseGameDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchaseGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
