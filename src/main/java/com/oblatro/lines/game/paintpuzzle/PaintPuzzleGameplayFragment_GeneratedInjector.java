/*
 * Declares the single injection hook for PaintPuzzleGameplayFragment, taking the fragment whose
 * fields are to be filled.
 */
package com.oblatro.lines.game.paintpuzzle;

public interface PaintPuzzleGameplayFragment_GeneratedInjector {
  void injectPaintPuzzleGameplayFragment(PaintPuzzleGameplayFragment paintPuzzleGameplayFragment);
}
