/*
 * Declares the one method through which a Dagger component injects a PuzzleFragment's
 * dependencies.
 */
package com.oblatro.lines.calculation.puzzle;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
