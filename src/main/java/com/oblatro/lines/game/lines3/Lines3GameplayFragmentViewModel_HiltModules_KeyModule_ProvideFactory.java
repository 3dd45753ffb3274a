package com.oblatro.lines.game.lines3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines3GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static Lines3GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Returns the view model's class name from KeyModule, and the null check keeps a null key out
    // of the set.
    return Preconditions.checkNotNullFromProvides(Lines3GameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final Lines3GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Lines3GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
