/*
 * Wraps KeyModule.provide as a provider of Boolean, which always yields true through a shared
 * singleton factory.
 */
package com.oblatro.lines.game.fakeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakeFaceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FakeFaceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created lazily by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for the null check and unboxed on return. Because provide() returns the
    // literal true, the check always passes.
    return Preconditions.checkNotNullFromProvides(FakeFaceGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FakeFaceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FakeFaceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
