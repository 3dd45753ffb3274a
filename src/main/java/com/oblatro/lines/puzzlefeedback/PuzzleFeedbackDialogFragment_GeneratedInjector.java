/*
 * Declares the method through which a PuzzleFeedbackDialogFragment receives its injected members.
 */
package com.oblatro.lines.puzzlefeedback;

public interface PuzzleFeedbackDialogFragment_GeneratedInjector {
    void injectPuzzleFeedbackDialogFragment(PuzzleFeedbackDialogFragment puzzleFeedbackDialogFragment);
}
