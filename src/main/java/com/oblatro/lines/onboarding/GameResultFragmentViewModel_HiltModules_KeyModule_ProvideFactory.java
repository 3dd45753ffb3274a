/*
 * Supplies the boolean from KeyModule.provide as a Dagger Factory, checked by
 * Preconditions.checkNotNullFromProvides. create always returns one shared instance.
 */
package com.oblatro.lines.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GameResultFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building that instance until create first touches it, and JVM class
   * initialization makes sure this happens once.
   */
  private static final class InstanceHolder {
    private static final GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
