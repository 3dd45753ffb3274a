/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. Both get and the static provide return
 * the module's constant. Since the factory keeps no state, create returns one shared instance from
 * a lazily initialised holder.
 */
package com.oblatro.lines.rateapp;

import dagger.internal.Factory;

public final class RateAppDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RateAppDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RateAppDialogFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RateAppDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateAppDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
