/*
 * Declares the injection entry point for GameSuggestionDialogFragment.
 */
package com.oblatro.lines.gamesuggestion;

public interface GameSuggestionDialogFragment_GeneratedInjector {
  void injectGameSuggestionDialogFragment(GameSuggestionDialogFragment gameSuggestionDialogFragment);
}
