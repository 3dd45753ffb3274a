/*
 * Supplies the KeyModule boolean through a Dagger Factory. get delegates to provide, which returns
 * KeyModule.provide(). create always returns the single instance held in InstanceHolder, which is
 * built when that nested class is first used.
 */
package com.oblatro.lines.gamelibrary.variant2;

import dagger.internal.Factory;

public final class GameLibraryVariant2FragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameLibraryVariant2FragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameLibraryVariant2FragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GameLibraryVariant2FragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameLibraryVariant2FragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
