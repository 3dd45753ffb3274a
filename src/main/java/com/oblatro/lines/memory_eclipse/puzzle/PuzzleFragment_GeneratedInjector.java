/*
 * Declares the method used to inject dependencies into a PuzzleFragment.
 */
package com.oblatro.lines.memory_eclipse.puzzle;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
