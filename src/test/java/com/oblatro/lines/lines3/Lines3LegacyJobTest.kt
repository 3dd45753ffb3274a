package com.oblatro.lines.lines3

import android.graphics.Rect
import android.view.MotionEvent
import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.openTheFirstPuzzleFromTheSelectors
import com.oblatro.lines.lines3.engine.Lines3PuzzleLoader
import com.oblatro.lines.lines3.engine.Lines3PuzzleView
import com.oblatro.lines.lines3.levelselector.LevelSelectorFragment
import com.oblatro.lines.lines3.puzzle.PuzzleFragment
import com.oblatro.lines.lines3.puzzleselector.PuzzleSelectorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The original Lines 3 screens, shown by their host as a game: a wrong stroke fails, the pattern in one stroke solves; reopened, its selectors open a solved puzzle again and keep a locked level shut. */
@RunWith(RobolectricTestRunner::class)
class Lines3LegacyJobTest {

    @Test
    fun firstPuzzleFailsOnAWrongStrokeAndIsSolvedByItsPattern() {
        val app = AppDriver.start()
        val coordinator = (app.activity.application as LinesApplication).lines3Coordinator
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == Lines3QuickStartInfo.Mode.FIRST_PUZZLE }
        app.activity.supportFragmentManager.commit { replace(R.id.container, Lines3Fragment.newInstance(), "game"); addToBackStack("game") }
        app.await<PuzzleFragment>()
        val view = app.views().filterIsInstance<Lines3PuzzleView>().single()
        // Strokes are sent only after the dots exist and the preview pattern has cleared.
        app.waitFor("the preview to end") { view.draw.dots.isNotEmpty() && view.draw.previewPattern == null }
        // The next-puzzle button shows on screen, clear of the board.
        val board = Rect().also { view.getGlobalVisibleRect(it) }
        val next = Rect().also { assertTrue(app.views().single { it.id == R.id.next_puzzle_button }.getGlobalVisibleRect(it)) }
        // Both rectangles are in global screen coordinates, and the failure message prints both.
        assertFalse("board $board covers next $next", Rect.intersects(board, next))
        val connections = Lines3PuzzleLoader(app.activity).loadPuzzle(view.draw.puzzleId).connections
        // Connections are undirected: (2, 5) or (5, 2) both link dots 2 and 5.
        val linked = { a: Int, b: Int -> connections.contains(a to b) || connections.contains(b to a) }

        val dots = view.draw.dots
        // Builds every ordered pair of different close dots; dots[y] is indexed by a position, so
        // each dot's position must equal its list index.
        val wrong = dots.flatMap { a -> dots.map { a.position to it.position }.filter { (x, y) -> x != y && a.checkDotsAreClose(dots[y]) } }
            .first { (a, b) -> !linked(a, b) }
        // A close pair that the pattern does not connect makes a stroke that has to fail.
        app.stroke(view, listOf(wrong.first, wrong.second))
        app.waitFor("the fail") { view.draw.failPattern != null }
        // The fail pattern must clear before the next stroke is drawn.
        app.waitFor("the board back") { view.draw.failPattern == null && view.draw.previewPattern == null }
        // A failed stroke leaves the quick-start mode on the first puzzle.
        assertEquals(Lines3QuickStartInfo.Mode.FIRST_PUZZLE, coordinator.quickStartInfo.mode)

        // One stroke drawing every connection exactly once solves the puzzle.
        app.stroke(view, oneStroke(connections))
        app.waitFor("solved") { coordinator.quickStartInfo.mode == Lines3QuickStartInfo.Mode.LEVEL_LIST }

        // Reopened with progress, it lists its levels; a locked one stays shut, the first opens its
        // puzzle selector, whose solved first puzzle opens again in the puzzle screen.
        app.waitFor("next puzzle") { coordinator.currentPuzzleIdObservable.blockingFirst() == 2L }
        app.openTheFirstPuzzleFromTheSelectors<LevelSelectorFragment, PuzzleSelectorFragment, PuzzleFragment>(Lines3Fragment.newInstance())
        app.waitFor("puzzle 1 shown") { app.views().filterIsInstance<Lines3PuzzleView>().singleOrNull()?.draw?.puzzleId == 1L }
    }
}

/** One finger stroke through these dots' centres, as the player draws it. */
fun AppDriver.stroke(view: Lines3PuzzleView, path: List<Int>) {
    // The first dot presses and the rest move; every event carries time 0.
    path.forEachIndexed { index, position ->
        val (x, y) = view.draw.dots[position].center
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        idle(100)
    }
    val (x, y) = view.draw.dots[path.last()].center
    // The release at the last dot's centre ends the stroke.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    idle(100)
}

/** The pattern's lines as one path through its dots (each line once), starting at an odd dot if there is one. */
fun oneStroke(lines: List<Pair<Int, Int>>): List<Int> {
    val left = lines.toMutableList()
    // Dots that appear in an odd number of lines; a path using each line once has to start at one
    // of them when any exist.
    val odd = lines.flatMap { listOf(it.first, it.second) }.groupingBy { it }.eachCount().filterValues { it % 2 == 1 }.keys
    // Starts at an odd dot, or at the first line's first dot when every count is even; an empty
    // line list throws here.
    val stack = mutableListOf(odd.firstOrNull() ?: lines.first().first)
    val path = mutableListOf<Int>()
    // Hierholzer's walk: from the top dot, follow an unused line; when a dot has no line left, pop
    // it onto the path.
    while (stack.isNotEmpty()) {
        val dot = stack.last()
        val line = left.firstOrNull { it.first == dot || it.second == dot }
        // Dots join the path as they are popped, so the path comes out in reverse walk order,
        // which is still one valid stroke.
        if (line == null) path.add(stack.removeAt(stack.size - 1))
        else { left.remove(line); stack.add(if (line.first == dot) line.second else line.first) }
    }
    // For lines (0, 1) and (1, 2), the odd dots are 0 and 2, so the walk starts at 0. The stack
    // grows 0, 1, 2, then the pops give the path 2, 1, 0.
    return path
}
