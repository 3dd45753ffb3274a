/*
 * Supplies the constant boolean that Hilt's key-set map records for the true-order gameplay
 * ViewModel, through one shared factory instance.
 */
package com.oblatro.lines.game.trueorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueOrderGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrueOrderGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The primitive from KeyModule.provide() is boxed for the null check and unboxed on return, so
   * true comes back as true.
   */
  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(TrueOrderGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrueOrderGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrueOrderGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
