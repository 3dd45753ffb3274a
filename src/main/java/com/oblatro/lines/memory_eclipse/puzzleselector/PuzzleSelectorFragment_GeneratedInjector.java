/*
 * Declares a members-injection method for PuzzleSelectorFragment that a Dagger component can
 * implement.
 */
package com.oblatro.lines.memory_eclipse.puzzleselector;

public interface PuzzleSelectorFragment_GeneratedInjector {
  void injectPuzzleSelectorFragment(PuzzleSelectorFragment puzzleSelectorFragment);
}
