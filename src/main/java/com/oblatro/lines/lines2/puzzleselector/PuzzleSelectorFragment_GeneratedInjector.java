/*
 * The one hook through which a component injects a PuzzleSelectorFragment.
 */
package com.oblatro.lines.lines2.puzzleselector;

public interface PuzzleSelectorFragment_GeneratedInjector {
  void injectPuzzleSelectorFragment(PuzzleSelectorFragment puzzleSelectorFragment);
}
