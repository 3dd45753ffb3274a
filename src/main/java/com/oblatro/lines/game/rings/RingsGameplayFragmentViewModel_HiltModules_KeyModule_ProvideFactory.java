package com.oblatro.lines.game.rings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the ViewModel key string as a Dagger factory; it holds no state, so one instance is
 * shared.
 */
public final class RingsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RingsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key would throw NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RingsGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RingsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RingsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
