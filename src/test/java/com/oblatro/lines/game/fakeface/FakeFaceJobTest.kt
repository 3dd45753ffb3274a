/*
 * Plays Fake Face from the first day's challenge on a fixed 411×891 dp screen. Taps land on a
 * face's exact centre through BoardTouches and the view's "boardMatrix". The tutorial puzzle (id
 * 0) is solved first and scores nothing. The day's first puzzle then scores, and a wrong face on
 * the following puzzle brings failure feedback.
 */
package com.oblatro.lines.game.fakeface

import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.fakeface.engine.FakeFacePuzzleView
import com.oblatro.lines.game.startChallengeGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Fake Face in the first day's challenge: the odd face solves the puzzle and scores, another face fails it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FakeFaceJobTest {

    @Test
    fun challengeDayOneFakeFaceIsSolvedByTheOddFaceAndFailedByAnother() {
        val app = AppDriver.start()
        val gameplay = app.startChallengeGame("Fake Face")
        val view = gameplay.requireView().findViewById<FakeFacePuzzleView>(R.id.puzzle_view)
        val score = gameplay.requireView().findViewById<TextView>(R.id.score_text_view)
        val touches = BoardTouches(app, view, "boardMatrix")
        // Picks the first face whose correct flag matches the argument, so a false argument taps
        // one of the other faces.
        fun tapFace(correct: Boolean) = view.board.faces.first { it.correct == correct }.bounds
            .let { touches.tap(it.exactCenterX(), it.exactCenterY()) }

        // The tutorial puzzle comes first; the odd face solves it and the first puzzle of the day follows.
        app.waitFor("tutorial puzzle") { view.board.puzzleId == 0L }
        tapFace(correct = true)
        // The day's first puzzle may be id 2 or id 3.
        app.waitFor("first puzzle of the day") { view.board.puzzleId in listOf(2L, 3L) }
        // Solving the tutorial leaves the score at "0".
        assertEquals("0", score.text.toString())

        tapFace(correct = true)
        app.waitFor("points for the solved puzzle") { score.text.toString() != "0" }

        // The next puzzle must be waiting before the wrong tap, or that tap would land on the
        // board just solved.
        val solvedPuzzleId = view.board.puzzleId
        app.waitFor("next puzzle") { view.board.puzzleId != solvedPuzzleId }
        tapFace(correct = false)
        app.waitFor("failure feedback") {
            // Failure shows as the feedback dialog's "feedback_type" argument.
            app.fragment<PuzzleFeedbackDialogFragment>()?.arguments?.getSerializable("feedback_type") == PuzzleFeedback.Type.FAILURE
        }
    }
}
