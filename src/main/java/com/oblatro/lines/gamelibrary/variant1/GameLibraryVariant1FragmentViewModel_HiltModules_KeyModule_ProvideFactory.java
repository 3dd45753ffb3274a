/*
 * Exposes KeyModule's boolean through the Dagger Factory interface. Both get() and provide()
 * delegate to KeyModule.provide(), so the value is always true.
 */
package com.oblatro.lines.gamelibrary.variant1;

import dagger.internal.Factory;

public final class GameLibraryVariant1FragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameLibraryVariant1FragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameLibraryVariant1FragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when the nested class is first touched by create(), and
   * every later create() returns that same stateless factory.
   */
  private static final class InstanceHolder {
    static final GameLibraryVariant1FragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameLibraryVariant1FragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
