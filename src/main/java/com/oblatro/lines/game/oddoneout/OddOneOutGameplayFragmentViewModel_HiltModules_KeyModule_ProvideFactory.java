package com.oblatro.lines.game.oddoneout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model's key string from KeyModule.provide(). It has no dependencies, so one
 * shared instance serves every create().
 */
public final class OddOneOutGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OddOneOutGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from provide() throws here.
    return Preconditions.checkNotNullFromProvides(OddOneOutGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OddOneOutGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OddOneOutGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
