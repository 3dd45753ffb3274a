/*
 * Declares the single method through which a Dagger component injects a PuzzleFragment.
 */
package com.oblatro.lines.game.base;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
