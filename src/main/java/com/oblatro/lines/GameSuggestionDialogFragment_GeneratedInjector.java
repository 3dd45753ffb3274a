/*
 * Declares the method that injects a GameSuggestionDialogFragment's dependencies.
 */
package com.oblatro.lines;

public interface GameSuggestionDialogFragment_GeneratedInjector {
  void injectGameSuggestionDialogFragment(GameSuggestionDialogFragment gameSuggestionDialogFragment);
}
