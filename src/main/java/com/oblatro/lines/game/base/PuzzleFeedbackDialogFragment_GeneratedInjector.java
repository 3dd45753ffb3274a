/*
 * Declares the single method through which a Dagger component injects a
 * PuzzleFeedbackDialogFragment.
 */
package com.oblatro.lines.game.base;

public interface PuzzleFeedbackDialogFragment_GeneratedInjector {
  void injectPuzzleFeedbackDialogFragment(PuzzleFeedbackDialogFragment puzzleFeedbackDialogFragment);
}
