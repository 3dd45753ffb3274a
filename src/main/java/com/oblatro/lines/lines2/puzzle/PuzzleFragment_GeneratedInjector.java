/*
 * The one hook through which a component injects a PuzzleFragment.
 */
package com.oblatro.lines.lines2.puzzle;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
