/*
 * Dagger factory for the key-set entry of GameplayPauseDialogFragmentViewModel; get and provide
 * both return KeyModule.provide, always true, so the null check never trips.
 */
package com.oblatro.lines.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameplayPauseDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameplayPauseDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the single stateless instance, created on first access to the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GameplayPauseDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameplayPauseDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameplayPauseDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
