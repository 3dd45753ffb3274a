/*
 * Plays Odd One Out in the second day's challenge on a fixed 411 x 891 dp screen. The tutorial
 * puzzle 0 is solved first. The first puzzle of the day (4 or 5) is solved for points. On the
 * puzzle after it, a wrong pair must bring failure feedback and leave the score as it was. board()
 * asks the touches helper for the field named "board" on every call, so each wait sees the current
 * puzzle.
 */
package com.oblatro.lines.game.oddoneout

import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.moveChallengeToDay
import com.oblatro.lines.game.oddoneout.engine.Board
import com.oblatro.lines.game.oddoneout.engine.OddOneOutPuzzleView
import com.oblatro.lines.game.startChallengeGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Odd One Out in the second day's challenge: the odd pair solves the puzzle and scores, another pair fails it with a message. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OddOneOutJobTest {

    @Test
    fun challengeDayTwoOddOneOutIsSolvedByTheOddPairAndFailedByAnother() {
        val app = AppDriver.start()
        app.moveChallengeToDay(2)
        val gameplay = app.startChallengeGame("Odd One Out")
        val view = gameplay.requireView().findViewById<OddOneOutPuzzleView>(R.id.puzzle_view)
        val score = gameplay.requireView().findViewById<TextView>(R.id.score_text_view)
        val touches = BoardTouches(app, view, "boardFitMatrix")
        fun board() = touches.field<Board>("board")
        // Taps the centre of the first pair slab whose isCorrect matches. With correct = false,
        // that is the first wrong pair.
        fun tapPair(correct: Boolean) = board().pairSlabList.first { it.isCorrect == correct }.bounds
            .let { touches.tap(it.centerX(), it.centerY()) }

        app.waitFor("tutorial puzzle") { board().puzzleId == 0L }
        tapPair(correct = true)
        // The day's first puzzle may be 4 or 5, so both are accepted.
        app.waitFor("first puzzle of the day") { board().puzzleId in listOf(4L, 5L) }
        // The tutorial gives no points.
        assertEquals("0", score.text.toString())

        tapPair(correct = true)
        app.waitFor("points for the solved puzzle") { score.text.toString() != "0" }
        // The score after the solve is kept to compare with the score after the failure.
        val points = score.text.toString()

        // A wrong pair shows the failure message, fades the board out and the next puzzle follows, with no points.
        val solvedPuzzleId = board().puzzleId
        app.waitFor("next puzzle") { board().puzzleId != solvedPuzzleId }
        val failedPuzzleId = board().puzzleId
        tapPair(correct = false)
        app.waitFor("failure feedback") {
            // The dialog's "feedback_type" argument tells failure from success. The safe calls
            // keep the check false while no dialog is shown.
            app.fragment<PuzzleFeedbackDialogFragment>()?.arguments?.getSerializable("feedback_type") == PuzzleFeedback.Type.FAILURE
        }
        app.waitFor("puzzle after the failed one") { board().puzzleId != failedPuzzleId }
        // The failed puzzle adds no points.
        assertEquals(points, score.text.toString())
    }
}
