/*
 * Entry point through which a component supplies a PuzzleFragment's injected members.
 */
package com.oblatro.lines.gamecontainer;

public interface PuzzleFragment_GeneratedInjector {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
