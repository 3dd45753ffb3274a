/*
 * Dagger factory for the KeyModule entry, always yielding true. It is shared as one instance
 * because it holds no state.
 */
package com.oblatro.lines.gamesuggestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for the null check, and the check always passes because provide()
    // returns true.
    return Preconditions.checkNotNullFromProvides(GameSuggestionDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created on the first call to create(), when this nested class is
   * initialised, and the JVM makes that initialisation happen once.
   */
  private static final class InstanceHolder {
    private static final GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
