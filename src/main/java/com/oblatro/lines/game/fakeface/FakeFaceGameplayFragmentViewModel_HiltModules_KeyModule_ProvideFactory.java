package com.oblatro.lines.game.fakeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Single shared instance whose get() returns the view model's key string.
 */
public final class FakeFaceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FakeFaceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This check cannot fail, since provide() returns a string literal.
    return Preconditions.checkNotNullFromProvides(FakeFaceGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FakeFaceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FakeFaceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
