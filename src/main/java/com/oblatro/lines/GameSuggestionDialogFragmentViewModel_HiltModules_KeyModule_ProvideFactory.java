/*
 * Exposes KeyModule's boolean as a Dagger Factory through one shared instance, created lazily in
 * InstanceHolder. get() and the static provide() both return KeyModule.provide() after a null
 * check.
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory
    implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive true is boxed when passed, so this check always passes.
    return Preconditions.checkNotNullFromProvides(GameSuggestionDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameSuggestionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
