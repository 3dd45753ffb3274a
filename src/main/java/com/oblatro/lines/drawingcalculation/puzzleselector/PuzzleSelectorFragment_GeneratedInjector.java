/*
 * Declares the method a Dagger component implements to inject a PuzzleSelectorFragment's members.
 */
package com.oblatro.lines.drawingcalculation.puzzleselector;

public interface PuzzleSelectorFragment_GeneratedInjector {
  void injectPuzzleSelectorFragment(PuzzleSelectorFragment puzzleSelectorFragment);
}
