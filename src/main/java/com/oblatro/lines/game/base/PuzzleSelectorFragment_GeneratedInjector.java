/*
 * Declares the single method through which a Dagger component injects a PuzzleSelectorFragment.
 */
package com.oblatro.lines.game.base;

public interface PuzzleSelectorFragment_GeneratedInjector {
  void injectPuzzleSelectorFragment(PuzzleSelectorFragment puzzleSelectorFragment);
}
