package com.oblatro.lines.game.onelinedots;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ViewModel key string; because the value is fixed, one holder instance is shared.
 */
public final class OneLineDotsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OneLineDotsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // provide() returns a string literal, so this null check never fails.
    return Preconditions.checkNotNullFromProvides(OneLineDotsGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OneLineDotsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OneLineDotsGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
