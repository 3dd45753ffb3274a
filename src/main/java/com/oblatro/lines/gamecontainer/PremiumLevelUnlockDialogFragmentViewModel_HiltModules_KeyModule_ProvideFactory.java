/*
 * Dagger factory for the PremiumLevelUnlockDialogFragmentViewModel key-set marker; get boxes the
 * constant true from KeyModule.provide into a Boolean.
 */
package com.oblatro.lines.gamecontainer;

import dagger.internal.Factory;

public final class PremiumLevelUnlockDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PremiumLevelUnlockDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every call returns the same instance, which works because the factory holds no state; the
    // holder class creates that instance on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PremiumLevelUnlockDialogFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PremiumLevelUnlockDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumLevelUnlockDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
