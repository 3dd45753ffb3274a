/*
 * Runs the Drawing Calculation engine over every catalog level without any UI. It checks that an
 * empty answer fails and that an answer built from tips succeeds. Success and failure counts run
 * across all levels, so each level must add exactly one of each.
 */
package com.oblatro.lines.game.drawingcalculation

import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.drawingcalculation.catalog.DrawingCalculationGameCatalog
import com.oblatro.lines.game.drawingcalculation.engine.DrawingCalculationEngine
import com.oblatro.lines.game.drawingcalculation.engine.InkRecognitionEngine
import com.oblatro.lines.game.drawingcalculation.engine.MlKitModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawingCalculationTest {

    @Test
    fun unrecognisedAnswerFailsAndTheFullAnswerSucceeds() {
        // The catalog is read from the app's assets and parsed with the app's own Gson.
        val catalog = RuntimeEnvironment.getApplication().assets.open("drawing_calculation/catalog.json").reader().use {
            GsonModule.provideGson().fromJson(it, DrawingCalculationGameCatalog::class.java)
        }
        val engine = DrawingCalculationEngine(InkRecognitionEngine(MlKitModule.provideRemoteModelManager()))
        val successes = engine.onPuzzleSuccessObservable.test()
        val failures = engine.onPuzzleFailureObservable.test()
        for ((index, level) in catalog.levels.withIndex()) {
            engine.loadPuzzle(level)
            engine.check()
            // Checking before anything is written counts as one failure per level so far.
            assertEquals(level.name, index + 1, failures.valueCount())

            engine.loadPuzzle(level)
            // Each tip reveals the answer up to its first wrong digit.
            repeat(5) { engine.showTip() }
            val (left, operator, right) = engine.problemObservable.blockingFirst().split(" ")
            // Any other operator is taken as integer division, which matches an engine problem
            // that yields a whole answer.
            val expected = when (operator) {
                "+" -> left.toInt() + right.toInt()
                "-" -> left.toInt() - right.toInt()
                "*" -> left.toInt() * right.toInt()
                else -> left.toInt() / right.toInt()
            }
            assertEquals(level.name, expected.toString(), engine.recognizedTextObservable.blockingFirst())
            engine.check()
            // A second check on a solved puzzle must add neither a success nor a failure.
            engine.check()
            assertEquals(level.name, index + 1, successes.valueCount())
            assertEquals(level.name, index + 1, failures.valueCount())
        }
    }
}
