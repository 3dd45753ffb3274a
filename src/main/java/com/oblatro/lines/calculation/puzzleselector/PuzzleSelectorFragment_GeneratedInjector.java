/*
 * Declares the method through which a dependency component injects fields into a given
 * PuzzleSelectorFragment.
 */
package com.oblatro.lines.calculation.puzzleselector;

public interface PuzzleSelectorFragment_GeneratedInjector {
  void injectPuzzleSelectorFragment(PuzzleSelectorFragment puzzleSelectorFragment);
}
