/*
 * Supplies the boolean from KeyModule.provide as a Dagger Factory, checked by
 * Preconditions.checkNotNullFromProvides. create always returns one shared instance.
 */
package com.oblatro.lines.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds that instance only when create first touches it, and JVM class
   * initialization makes sure it is built once.
   */
  private static final class InstanceHolder {
    private static final GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
