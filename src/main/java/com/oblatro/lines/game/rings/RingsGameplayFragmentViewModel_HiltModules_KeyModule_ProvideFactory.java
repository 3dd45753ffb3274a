/*
 * Exposes KeyModule.provide to Dagger as a Factory<Boolean> with no dependencies, shared through
 * one holder instance.
 */
package com.oblatro.lines.game.rings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RingsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RingsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive true is boxed for the null check and unboxed again, so this always returns
    // true.
    return Preconditions.checkNotNullFromProvides(RingsGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RingsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RingsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
