/*
 * Declares the method a Dagger component implements to inject a PuzzleFragment's members.
 */
package com.oblatro.lines.drawingcalculation.puzzle;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
