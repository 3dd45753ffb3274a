/*
 * Supplies the constant key flag that marks Lines3GameplayFragmentViewModel in Hilt's view model
 * key set. It needs no inputs, so one lazily created factory serves every create call.
 */
package com.oblatro.lines.game.lines3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines3GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Lines3GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // KeyModule.provide returns the primitive true, which is boxed for the null check and unboxed
    // on return, so the check always passes.
    return Preconditions.checkNotNullFromProvides(Lines3GameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final Lines3GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Lines3GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
