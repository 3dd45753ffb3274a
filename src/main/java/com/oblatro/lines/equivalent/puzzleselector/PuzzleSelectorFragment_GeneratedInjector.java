/*
 * Declares the method that injects a PuzzleSelectorFragment's dependencies.
 */
package com.oblatro.lines.equivalent.puzzleselector;

public interface PuzzleSelectorFragment_GeneratedInjector {
  void injectPuzzleSelectorFragment(PuzzleSelectorFragment puzzleSelectorFragment);
}
