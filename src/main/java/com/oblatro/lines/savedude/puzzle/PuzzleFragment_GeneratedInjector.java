/*
 * Declares the hook through which a Hilt component injects fields into PuzzleFragment.
 */
package com.oblatro.lines.savedude.puzzle;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment fragment);
}
