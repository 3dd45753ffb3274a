/*
 * Plays Maze Man from day four's challenge on a fixed 411×891 dp screen. The route is worked out
 * from the maze's walls by a breadth-first search and replayed as swipes on the view through its
 * "mazeMatrix". The tutorial maze (id 0) shows that a swipe into a wall leaves the man in place.
 * Solving it leads to the day's first maze, whose solution must raise the score.
 */
package com.oblatro.lines.game.mazeman

import android.graphics.PointF
import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.game.mazeman.engine.Maze
import com.oblatro.lines.game.mazeman.engine.MazeManPuzzleView
import com.oblatro.lines.game.moveChallengeToDay
import com.oblatro.lines.game.startChallengeGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Maze Man in the fourth day's challenge: swipes lead the man out of the maze; a swipe into a wall leaves him standing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MazeManJobTest {

    /** The swipes (column, row steps) that lead from the man to the exit through open walls. */
    private fun route(maze: Maze): List<Pair<Int, Int>> {
        // Breadth-first search over rooms keyed by (column, row): each reached room maps to the
        // steps that lead to it, so the exit's list is a shortest route. If the exit cannot be
        // reached, the queue runs dry and removeFirst throws.
        val rooms = maze.rooms.associateBy { it.location.column to it.location.row }
        // The man's and the exit's positions are float room coordinates, truncated to whole
        // columns and rows.
        val start = maze.manPosition.x.toInt() to maze.manPosition.y.toInt()
        val exit = maze.finishPosition.x.toInt() to maze.finishPosition.y.toInt()
        val cameFrom = mutableMapOf(start to listOf<Pair<Int, Int>>())
        val queue = ArrayDeque(listOf(start))
        while (exit !in cameFrom) {
            val (column, row) = queue.removeFirst()
            val room = rooms.getValue(column to row)
            // Only directions without a wall on that side of the room are followed.
            listOf((-1 to 0) to room.hasLeftWall, (1 to 0) to room.hasRightWall, (0 to -1) to room.hasTopWall, (0 to 1) to room.hasBottomWall)
                .filter { !it.second }.map { it.first }
                .forEach { step ->
                    val next = column + step.first to row + step.second
                    if (next !in cameFrom) { cameFrom[next] = cameFrom.getValue(column to row) + step; queue.add(next) }
                }
        }
        return cameFrom.getValue(exit)
    }

    @Test
    fun challengeDayFourMazeManIsSolvedBySwipesAlongTheOpenWay() {
        val app = AppDriver.start()
        app.moveChallengeToDay(4)
        val gameplay = app.startChallengeGame("Maze Man")
        val view = gameplay.requireView().findViewById<MazeManPuzzleView>(R.id.puzzle_view)
        val score = gameplay.requireView().findViewById<TextView>(R.id.score_text_view)
        val touches = BoardTouches(app, view, "mazeMatrix")
        fun swipe(step: Pair<Int, Int>) {
            // The swipe starts at half the maze's width in maze units, on both axes, and runs 150
            // units in the step's direction.
            val middle = view.maze.roomSize * view.maze.columnCount / 2
            touches.swipe(middle, middle, step.first * 150f, step.second * 150f)
            // The 300 ms idle lets one move finish before the next swipe.
            app.idle(300)
        }

        app.waitFor("tutorial maze") { view.maze.puzzleId == 0L }
        // The tutorial man stands at the top left with a wall on his right: that swipe leaves him there.
        swipe(1 to 0)
        // The man stays at room (0, 0).
        assertEquals(PointF(0f, 0f), view.maze.manPosition)
        route(view.maze).forEach { swipe(it) }
        // The day's first maze may be id 2 or id 3.
        app.waitFor("first maze of the day") { view.maze.puzzleId in listOf(2L, 3L) }
        assertEquals("0", score.text.toString())

        route(view.maze).forEach { swipe(it) }
        app.waitFor("points for the solved maze") { score.text.toString() != "0" }
    }
}
