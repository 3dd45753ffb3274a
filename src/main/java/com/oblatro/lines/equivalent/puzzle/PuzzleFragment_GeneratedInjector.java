/*
 * Declares a method that injects dependencies into a given PuzzleFragment.
 */
package com.oblatro.lines.equivalent.puzzle;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
