package com.oblatro.lines.game.lines1

import android.graphics.PathMeasure
import android.view.MotionEvent
import com.oblatro.lines.game.base.utils.FigureLayoutLoader
import com.oblatro.lines.game.base.utils.LineDirection
import com.oblatro.lines.game.lines1.catalog.PuzzleLayoutLoader
import com.oblatro.lines.game.lines1.engine.LookupPoint
import com.oblatro.lines.game.lines1.engine.PuzzleEngine
import com.oblatro.lines.game.lines1.engine.PuzzleGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Lines1Test {

    @Test
    fun liftingTheFingerEarlyFailsAndOneStrokeOverEveryLineSolves() {
        val layoutLoader = PuzzleLayoutLoader(FigureLayoutLoader(RuntimeEnvironment.getApplication()))
        for (puzzleId in 1L..6L) {
            // A new engine and new observers for each puzzle keep the counts at zero to one per
            // puzzle.
            val engine = PuzzleEngine(layoutLoader)
            val ready = engine.onPuzzleReadyToInteractObservable.test()
            val successes = engine.onPuzzleSuccessObservable.test()
            val failures = engine.onPuzzleFailureObservable.test()
            engine.loadPuzzle(puzzleId, 0)
            // Motion events are sent only after the engine reports it is ready for interaction.
            ready.awaitCount(1)

            // The stroke follows the figure's Euler path, sampled every 5 units along each line.
            val layout = layoutLoader.load(puzzleId)
            val measure = PathMeasure()
            val pos = FloatArray(2)
            val graph = PuzzleGraph()
            // Each line's ends are taken at distance 0 and at the full path length.
            layout.lines.forEach { line ->
                measure.setPath(line.path, false)
                measure.getPosTan(0f, pos, null)
                val start = LookupPoint(line.id, pos[0], pos[1], 0f, 0)
                measure.getPosTan(measure.length, pos, null)
                graph.addEdge(start, LookupPoint(line.id, pos[0], pos[1], measure.length, 1), line.id)
            }
            val lineStrokes = graph.findEulerPath().map { directedLine ->
                measure.setPath(layout.lines[directedLine.lineId.toInt()].path, false)
                // For example, a length of 52 gives 10 steps, so 11 points 5.2 apart; a backward
                // line is sampled from its end.
                val steps = (measure.length / 5f).toInt()
                (0..steps).map { step ->
                    val distance = measure.length * step / steps
                    measure.getPosTan(if (directedLine.direction == LineDirection.FORWARD) distance else measure.length - distance, pos, null)
                    pos[0] to pos[1]
                }
            }
            val stroke = lineStrokes.flatten()
            // Down is sent at the first point, moves at the rest, then up at the last point, all
            // at time 0.
            fun draw(points: List<Pair<Float, Float>>) {
                points.forEachIndexed { index, (x, y) ->
                    val action = if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
                    engine.onPuzzleMotionEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
                }
                points.last().let { (x, y) -> engine.onPuzzleMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0)) }
            }

            // Every line but the last is not the figure.
            draw(lineStrokes.dropLast(1).flatten())
            assertEquals("$puzzleId", 1, failures.valueCount())
            assertEquals("$puzzleId", 0, successes.valueCount())
            // After the failed stroke, the whole stroke must still solve, adding one success and
            // no second failure.
            draw(stroke)
            assertEquals("$puzzleId", 1, successes.valueCount())
            assertEquals("$puzzleId", 1, failures.valueCount())
        }
    }
}
