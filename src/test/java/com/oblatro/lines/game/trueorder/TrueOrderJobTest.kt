/*
 * Plays True Order in the day-five challenge by dragging slabs into order, pressing the check
 * button and reading the score text. Sorting works like a bubble pass. Each round finds the first
 * adjacent pair that is out of order for the board's sort order and swipes the upper slab one slot
 * down. It stops when no pair is out of order or after twenty rounds.
 */
package com.oblatro.lines.game.trueorder

import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.moveChallengeToDay
import com.oblatro.lines.game.startChallengeGame
import com.oblatro.lines.game.trueorder.engine.SortOrder
import com.oblatro.lines.game.trueorder.engine.TrueOrderPuzzleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** True Order in the fifth day's challenge: slabs dragged into order pass the check and score; an unsorted check fails. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TrueOrderJobTest {

    @Test
    fun challengeDayFiveTrueOrderPassesTheCheckOnlyWhenSorted() {
        val app = AppDriver.start()
        app.moveChallengeToDay(5)
        val gameplay = app.startChallengeGame("True Order")
        val view = gameplay.requireView().findViewById<TrueOrderPuzzleView>(R.id.puzzle_view)
        val score = gameplay.requireView().findViewById<TextView>(R.id.score_text_view)
        val touches = BoardTouches(app, view)
        // At most 20 swaps are made; the return inside the inline repeat leaves sortByDragging as
        // soon as no pair is out of order.
        fun sortByDragging() = repeat(20) {
            val slabs = view.board.slabList
            val ascending = view.board.sortOrder == SortOrder.ASCENDING
            // A pair is out of order when its comparison equals the direction flag: ascending with
            // values 5 then 3 gives true == true, so that index is picked; descending with 3 then
            // 5 gives false == false.
            val index = (0 until slabs.size - 1).firstOrNull {
                (slabs[it].orderItem.value > slabs[it + 1].orderItem.value) == ascending
            } ?: return
            // One slot down: the slab swaps places with the one below it.
            val bounds = slabs[index].bounds
            // Swipes from the slab's centre straight down by one slab height plus padding, which
            // moves it past the slab below.
            touches.swipe(bounds.centerX(), bounds.centerY(), 0f, view.board.slabHeightWithPadding)
        }
        fun check() = app.tapId(R.id.check_color_press_panel_view)

        // Puzzle 0 is the tutorial round; it has to be sorted and checked before the day's puzzles
        // come.
        app.waitFor("tutorial slabs") { view.board.puzzleId == 0L && view.board.slabList.isNotEmpty() }
        sortByDragging()
        check()
        // The day's first puzzle may be id 2 or 3; the tutorial round adds no points, so the score
        // still reads 0.
        app.waitFor("first slabs of the day") { view.board.puzzleId in listOf(2L, 3L) }
        assertEquals("0", score.text.toString())

        // A new puzzle comes shuffled: checked as it is, it fails.
        check()
        app.waitFor("failure feedback") {
            app.fragment<PuzzleFeedbackDialogFragment>()?.arguments?.getSerializable("feedback_type") == PuzzleFeedback.Type.FAILURE
        }
        // Kept so the next wait can tell when the failed puzzle has been replaced.
        val failedPuzzleId = view.board.puzzleId
        app.waitFor("puzzle after the failed one") { view.board.puzzleId != failedPuzzleId && view.board.slabList.isNotEmpty() }
        sortByDragging()
        check()
        // Any score text other than 0 counts as points for the sorted puzzle.
        app.waitFor("points for the sorted slabs") { score.text.toString() != "0" }
    }
}
