/*
 * Declares the method Dagger calls to inject PuzzleFragment's members.
 */
package com.oblatro.lines.lines3.puzzle;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
