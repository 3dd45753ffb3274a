/*
 * Declares the hook through which Hilt injects dependencies into PuzzleSelectorFragment.
 */
package com.oblatro.lines.savedude.puzzleselector;

public interface PuzzleSelectorFragment_GeneratedInjector {
  void injectPuzzleSelectorFragment(PuzzleSelectorFragment puzzleSelectorFragment);
}
