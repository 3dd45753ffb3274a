/*
 * Single hook through which a PuzzleSelectorFragment receives its injected members.
 */
package com.oblatro.lines.sequence.puzzleselector;

public interface PuzzleSelectorFragment_GeneratedInjector {
  void injectPuzzleSelectorFragment(PuzzleSelectorFragment puzzleSelectorFragment);
}
