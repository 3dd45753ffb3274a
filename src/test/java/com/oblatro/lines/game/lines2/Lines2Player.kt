package com.oblatro.lines.game.lines2

import android.graphics.Matrix
import android.view.MotionEvent
import com.oblatro.lines.AppDriver
import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.lines2.catalog.BoardLayoutLoader
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleView

/**
 * Holds the view and puzzle id of the last solved board, shared across calls in the process, so
 * the next call waits for a different board.
 */
private var solved: Pair<Lines2PuzzleView, Any>? = null

/** Solves the Lines 2 puzzle on screen as a user does: one finger drag along each line's solution. */
fun AppDriver.solveLines2Puzzle() {
    // After a solved board, the next one loads on another thread and slides in: wait for it, then for its slide.
    waitFor("a Lines 2 board") { views().filterIsInstance<Lines2PuzzleView>().any { it.board.cellList.isNotEmpty() && solved != it to it.board.puzzleId } }
    idle(1000)
    val view = views().filterIsInstance<Lines2PuzzleView>().single()
    val board = view.board
    // Each line's solution is a list of cell indexes; `!!` throws for a line without one.
    for (line in BoardLayoutLoader(activity, GsonModule.provideGson()).loadBoard(board.puzzleId).lineList) drag(view, line.solution!!)
    solved = view to board.puzzleId
}

/** One finger drag through the centres of these cells; the view draws the board through its matrix, so a touch at a cell's image lands on it. */
fun AppDriver.drag(view: Lines2PuzzleView, cells: List<Int>, settleMs: Long = 100) {
    // The private "boardMatrix" is read by reflection because the board's cell bounds are not in
    // screen coordinates.
    val boardMatrix = Lines2PuzzleView::class.java.getDeclaredField("boardMatrix")
        .apply { isAccessible = true }.get(view) as Matrix
    val points = cells.map { cell ->
        val bounds = view.board.cellList[cell].boundsRect
        // mapPoints turns the cell centre into view coordinates in place.
        floatArrayOf(bounds.centerX(), bounds.centerY()).also { boardMatrix.mapPoints(it) }
    }
    points.forEachIndexed { index, (x, y) ->
        val action = if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, points.last()[0], points.last()[1], 0))
    // The idle lets the view handle the drag before the caller goes on.
    idle(settleMs)
}
