/*
 * Plays Paint Puzzle on the third day of the challenge by swiping on the view. On the tutorial
 * board, a roll up against the border must neither move the ball nor paint anything. A roll right
 * then finishes the tutorial. A fixed list of rolls for board 2 or board 3 then paints every cell
 * and must earn points. Each roll swipes from the board's centre and then idles 300 ms, so the
 * ball stops before the next swipe.
 */
package com.oblatro.lines.game.paintpuzzle

import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.game.moveChallengeToDay
import com.oblatro.lines.game.paintpuzzle.engine.PaintPuzzlePuzzleView
import com.oblatro.lines.game.startChallengeGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Paint Puzzle in the third day's challenge: the ball rolls until a border stops it and paints its way; all painted solves it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaintPuzzleJobTest {

    @Test
    fun challengeDayThreePaintPuzzleIsSolvedWhenTheBallHasPaintedEveryCell() {
        val app = AppDriver.start()
        app.moveChallengeToDay(3)
        val gameplay = app.startChallengeGame("Paint Puzzle")
        val view = gameplay.requireView().findViewById<PaintPuzzlePuzzleView>(R.id.puzzle_view)
        val score = gameplay.requireView().findViewById<TextView>(R.id.score_text_view)
        val touches = BoardTouches(app, view, "boardMatrix")
        // Each step is an (x, y) sign pair scaled by 150. For example, right = (1, 0) swipes 150
        // along x from the centre.
        fun roll(vararg steps: Pair<Int, Int>) = steps.forEach {
            touches.swipe(view.board.width / 2, view.board.height / 2, it.first * 150f, it.second * 150f)
            app.idle(300)
        }
        // y grows downward, so up is (0, -1).
        val right = 1 to 0; val left = -1 to 0; val up = 0 to -1; val down = 0 to 1

        app.waitFor("tutorial board") { view.board.puzzleId == 0L }
        // Against the border the ball stays where it is.
        roll(up)
        // The ball starts at row 0, column 0.
        assertEquals(0 to 0, view.board.ball.row to view.board.ball.column)
        assertEquals(0, view.board.cells.count { it.isFilled })
        // A single roll right finishes the tutorial board.
        roll(right)
        app.waitFor("first board of the day") { view.board.puzzleId in listOf(2L, 3L) }
        assertEquals("0", score.text.toString())

        // Board 2 takes right, down, left, up, and board 3 takes right, down, right.
        if (view.board.puzzleId == 2L) roll(right, down, left, up) else roll(right, down, right)
        app.waitFor("points for the painted board") { score.text.toString() != "0" }
    }
}
