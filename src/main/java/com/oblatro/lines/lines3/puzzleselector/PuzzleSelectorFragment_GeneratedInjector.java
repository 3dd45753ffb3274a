/*
 * Declares the entry point through which Hilt injects dependencies into a PuzzleSelectorFragment.
 */
package com.oblatro.lines.lines3.puzzleselector;

public interface PuzzleSelectorFragment_GeneratedInjector {
  void injectPuzzleSelectorFragment(PuzzleSelectorFragment puzzleSelectorFragment);
}
