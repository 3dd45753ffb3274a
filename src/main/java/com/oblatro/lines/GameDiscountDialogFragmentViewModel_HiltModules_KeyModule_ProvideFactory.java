/*
 * Supplies the KeyModule's boolean to Dagger through a single lazily created factory, boxing it as
 * a Boolean for get().
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameDiscountDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameDiscountDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The value comes from a primitive boolean, so after autoboxing the not-null check always
    // passes here.
    return Preconditions.checkNotNullFromProvides(GameDiscountDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameDiscountDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameDiscountDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
