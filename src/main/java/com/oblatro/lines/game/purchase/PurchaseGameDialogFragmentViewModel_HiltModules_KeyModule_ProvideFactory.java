/*
 * Supplies the KeyModule entry as a Factory<Boolean>, boxing the module's true value, and returns
 * one shared factory instance from every create() call.
 */
package com.oblatro.lines.game.purchase;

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
    return Preconditions.checkNotNullFromProvides(PurchaseGameDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized by the class loader on first access to INSTANCE, so the single
   * factory is created lazily, once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PurchaseGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
