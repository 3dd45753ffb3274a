package com.oblatro.lines.gamesuggestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model key string from KeyModule as a stateless shared instance.
 */
public final class GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Always returns the same lazily created instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the key provider returns null.
    return Preconditions.checkNotNullFromProvides(GameSuggestionDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
