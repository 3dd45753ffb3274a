/*
 * Supplies the constant true from KeyModule.provide as a Boolean. It has no inputs, so create()
 * always returns the same holder-created factory.
 */
package com.oblatro.lines.game.onelinedots;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneLineDotsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OneLineDotsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is autoboxed for the null check, so this never throws, and the unboxed value is
    // returned.
    return Preconditions.checkNotNullFromProvides(OneLineDotsGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OneLineDotsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OneLineDotsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
