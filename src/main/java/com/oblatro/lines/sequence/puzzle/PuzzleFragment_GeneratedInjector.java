/*
 * Declares the hook Dagger uses to inject dependencies into a PuzzleFragment instance.
 */
package com.oblatro.lines.sequence.puzzle;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
