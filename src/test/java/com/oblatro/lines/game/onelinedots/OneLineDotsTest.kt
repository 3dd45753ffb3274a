/*
 * Tests the one-line engine alone on figures 0 to 5 loaded from SVG files, with touches sent
 * straight to onTouchEvent at node coordinates. For each figure, one stroke draws the first line
 * of the tip path. A second stroke starting at that line's start must add nothing. Resuming at the
 * first line's end and moving through the rest of the path must then draw every line and emit one
 * solved event.
 */
package com.oblatro.lines.game.onelinedots

import com.oblatro.lines.game.base.utils.FigureLayoutLoader
import com.oblatro.lines.game.onelinedots.engine.PuzzleEngine
import com.oblatro.lines.game.onelinedots.engine.PuzzleEngine.TouchEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OneLineDotsTest {

    @Test
    fun figureIsSolvedByOneStrokeAlongItsTipPathOnly() {
        val loader = FigureLayoutLoader(RuntimeEnvironment.getApplication())
        for (puzzleId in 0L..5L) {
            val engine = PuzzleEngine()
            val solved = engine.onPuzzleSolvedObservable.test()
            engine.openFigure(loader.load("onelinedots/figures/$puzzleId.svg"))
            // The test keeps the first model published and later reads its drawn-line list, so the
            // assertions see the engine's changes through this same object.
            val model = engine.puzzleModelObservable.blockingFirst()
            val path = model.tipDirectedLineList
            // The tip path holds one directed line per line of the figure.
            assertEquals("$puzzleId", model.figureLayout.lines.size, path.size)
            // Sends a touch of the given type at a node's x and y.
            fun touch(type: TouchEvent.Type, node: Int) =
                model.nodeList[node].let { engine.onTouchEvent(TouchEvent(type, it.x, it.y)) }

            touch(TouchEvent.Type.DOWN, path.first().vStart)
            touch(TouchEvent.Type.MOVE, path.first().vEnd)
            touch(TouchEvent.Type.UP, path.first().vEnd)
            // A new stroke must start where the last one ended: one from elsewhere draws nothing.
            val elsewhere = path.first().vStart
            touch(TouchEvent.Type.DOWN, elsewhere)
            (model.adjacentNodeMap.getValue(elsewhere) - path.first().vEnd).forEach { touch(TouchEvent.Type.MOVE, it) }
            touch(TouchEvent.Type.UP, elsewhere)
            // Still only the first line is drawn.
            assertEquals("$puzzleId", 1, model.solutionDrawnLineList.size)

            // The new stroke starts at the end of the first line, and no up is sent: the last move
            // completes the figure.
            touch(TouchEvent.Type.DOWN, path.first().vEnd)
            path.drop(1).forEach { touch(TouchEvent.Type.MOVE, it.vEnd) }
            // Every line of the path is now drawn, and the solved stream has exactly one value.
            assertEquals("$puzzleId", path.size, model.solutionDrawnLineList.size)
            assertEquals("$puzzleId", 1, solved.valueCount())
        }
    }
}
