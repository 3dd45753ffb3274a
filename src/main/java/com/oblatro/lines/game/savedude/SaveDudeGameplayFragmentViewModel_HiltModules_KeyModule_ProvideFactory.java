/*
 * Dagger factory for the Boolean that KeyModule contributes to the Hilt view-model key set. It
 * needs no inputs, so one shared factory instance serves every caller.
 */
package com.oblatro.lines.game.savedude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SaveDudeGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // provide() returns a primitive true that is autoboxed, so the null check here can never fail.
    return Preconditions.checkNotNullFromProvides(SaveDudeGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SaveDudeGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveDudeGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
