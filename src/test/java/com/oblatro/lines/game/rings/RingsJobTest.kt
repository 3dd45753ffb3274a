/*
 * Plays Rings on the second day of the challenge by tapping on the view. A tap on the tutorial's
 * hook must leave every ring's type and rotation unchanged. Colour rings are then tapped until the
 * tutorial is solved, and again until the day's first puzzle (2 or 3) is solved, which must earn
 * points. tap hits the exact centre of a ring's tap bounds and idles 800 ms, so a turn finishes
 * before the board is read again.
 */
package com.oblatro.lines.game.rings

import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.game.moveChallengeToDay
import com.oblatro.lines.game.rings.engine.Ring
import com.oblatro.lines.game.rings.engine.RingsPuzzleView
import com.oblatro.lines.game.startChallengeGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rings in the second day's challenge: taps turn the colour rings until each meets its hook and goes; a tapped hook only trembles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RingsJobTest {

    @Test
    fun challengeDayTwoRingsIsSolvedWhenEveryRingHasMetItsHook() {
        val app = AppDriver.start()
        app.moveChallengeToDay(2)
        val gameplay = app.startChallengeGame("Rings")
        val view = gameplay.requireView().findViewById<RingsPuzzleView>(R.id.puzzle_view)
        val score = gameplay.requireView().findViewById<TextView>(R.id.score_text_view)
        val touches = BoardTouches(app, view, "boardFitMatrix")
        fun tap(ring: Ring) {
            touches.tap(ring.tapBounds.exactCenterX(), ring.tapBounds.exactCenterY())
            app.idle(800)
        }
        // Always taps the first colour ring left. It returns when the puzzle id changes or no
        // colour ring remains. After 40 taps it fails and names the remaining ring types.
        fun turnColourRingsUntilAllAreGone() {
            val puzzleId = view.board.puzzleId
            repeat(40) {
                if (view.board.puzzleId != puzzleId) return
                view.board.ringList.firstOrNull { it.isColorRing }?.let { tap(it) } ?: return
            }
            error("rings left: ${view.board.ringList.map { it.type }}")
        }

        app.waitFor("tutorial rings") { view.board.puzzleId == 0L }
        // The type and rotation of every ring are captured before the hook is tapped.
        val types = view.board.ringList.map { it.type to it.rotation }
        tap(view.board.ringList.first { it.type == Ring.Type.HOOK })
        assertEquals(types, view.board.ringList.map { it.type to it.rotation })
        turnColourRingsUntilAllAreGone()
        // The day's first puzzle may be 2 or 3.
        app.waitFor("first rings of the day") { view.board.puzzleId in listOf(2L, 3L) }
        assertEquals("0", score.text.toString())

        turnColourRingsUntilAllAreGone()
        app.waitFor("points for the solved rings") { score.text.toString() != "0" }
    }
}
