/*
 * Gives the feedback dialog Hilt access to the singleton PuzzleFeedbackCoordinator and forwards
 * its end-of-animation signal.
 */
package com.oblatro.lines.game.base

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PuzzleFeedbackDialogFragmentViewModel @Inject constructor(
    private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator,
) : ViewModel() {

    fun onFeedbackShown() {
        puzzleFeedbackCoordinator.onFeedbackShown()
    }
}
