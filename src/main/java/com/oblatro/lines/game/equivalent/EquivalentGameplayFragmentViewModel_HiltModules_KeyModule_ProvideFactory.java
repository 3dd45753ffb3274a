/*
 * Dagger factory for KeyModule's constant key-set entry. It has no inputs or state, so create
 * returns one shared instance, and get returns the value boxed as Boolean.
 */
package com.oblatro.lines.game.equivalent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EquivalentGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquivalentGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive boolean is boxed for the null check, so the check always passes and the result
    // is always true.
    return Preconditions.checkNotNullFromProvides(EquivalentGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EquivalentGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquivalentGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
