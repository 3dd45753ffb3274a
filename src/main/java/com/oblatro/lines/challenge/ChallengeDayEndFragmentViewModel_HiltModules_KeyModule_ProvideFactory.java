/*
 * Exposes KeyModule.provide as a Factory<Boolean>. Both get() and the static provide delegate to
 * it, so every call yields true.
 */
package com.oblatro.lines.challenge;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChallengeDayEndFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChallengeDayEndFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create() call returns the same holder instance. The JVM initializes InstanceHolder
    // once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChallengeDayEndFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChallengeDayEndFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeDayEndFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
