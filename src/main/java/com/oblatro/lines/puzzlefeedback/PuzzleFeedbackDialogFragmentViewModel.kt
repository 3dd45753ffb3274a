/*
 * Forwards the dialog's shown signal to the shared coordinator, which completes callers waiting on
 * showPuzzleFeedbackObservable.
 */
package com.oblatro.lines.puzzlefeedback

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PuzzleFeedbackDialogFragmentViewModel @Inject constructor(
    private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator
) : ViewModel() {

    fun onFeedbackShown() {
        puzzleFeedbackCoordinator.onFeedbackShown()
    }
}
