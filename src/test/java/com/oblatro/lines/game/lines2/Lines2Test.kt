package com.oblatro.lines.game.lines2

import android.os.Looper
import android.view.MotionEvent
import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.lines2.catalog.BoardLayoutLoader
import com.oblatro.lines.game.lines2.catalog.Lines2SymbolsProvider
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Lines2Test {

    @Test
    fun puzzleIsSolvedOnceEveryLineJoinsItsSymbols() {
        val context = RuntimeEnvironment.getApplication()
        val gson = GsonModule.provideGson()
        val loader = BoardLayoutLoader(context, gson)
        // init() runs before any engine uses the provider.
        val symbolsProvider = Lines2SymbolsProvider(context, gson).apply { init() }
        for (puzzleId in 1L..6L) {
            val engine = Lines2PuzzleEngine(loader, symbolsProvider)
            val successes = engine.onPuzzleSuccessObservable.test()
            val solvedLines = engine.getSolvedLineCountObservable().test()
            val boards = engine.boardObservable.test()
            engine.loadPuzzle(puzzleId, 0)
            // The board is loaded on io and assembled on the main thread.
            repeat(200) {
                if (boards.valueCount() == 0) {
                    Thread.sleep(10)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            val layout = loader.loadBoard(puzzleId)
            fun drag(cells: List<Int>) = cells.forEachIndexed { index, cell ->
                val x = (cell % layout.width) * (65.6f + 4f) + 32.8f
                val y = (cell / layout.width) * (65.6f + 4f) + 32.8f
                val action = if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
                engine.onPuzzleMotionEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            }.also { engine.onPuzzleMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)) }

            // A line left short of its other symbol is not solved.
            val first = layout.lineList.first().solution!!
            drag(first.dropLast(1))
            // Dropping the first line's last cell leaves that line unjoined, so the solved count
            // stays 0.
            assertEquals("$puzzleId", 0, solvedLines.values().last())
            layout.lineList.forEach { drag(it.solution!!) }
            assertEquals("$puzzleId", layout.lineList.size, solvedLines.values().last())
            assertEquals("$puzzleId", 1, successes.valueCount())
        }
    }
}
