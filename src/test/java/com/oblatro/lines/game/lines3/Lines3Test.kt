package com.oblatro.lines.game.lines3

import android.os.Looper
import com.oblatro.lines.game.lines3.catalog.PuzzleLayoutLoader
import com.oblatro.lines.game.lines3.engine.PuzzleEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Lines3Test {

    @Test
    fun patternIsSolvedInEitherDirectionButNotWithALineTooMany() {
        val engine = PuzzleEngine(PuzzleLayoutLoader(RuntimeEnvironment.getApplication()))
        val successes = engine.onPuzzleSuccessObservable.test()
        val failures = engine.onPuzzleFailureObservable.test()
        // Puzzle 1 (lines3/levels/1.txt): dots 140 apart from (24, 24), 3 a row, the rectangle 0-1-2-5-4-3-0.
        fun draw(vararg dots: Int) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            dots.forEachIndexed { index, dot ->
                val (x, y) = 24f + (dot % 3) * 140f to 24f + (dot / 3) * 140f
                if (index == 0) engine.onTouchDown(x, y) else engine.onTouchMove(x, y)
            }
            engine.onTouchUp()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }

        engine.startPuzzle(1, 0)
        // The rectangle in one stroke with the middle line 1-4, which the pattern lacks.
        draw(4, 1, 0, 3, 4, 5, 2, 1)
        assertEquals(1, failures.valueCount())
        engine.startPuzzle(1, 1)
        draw(0, 3, 4, 5, 2, 1, 0)
        assertEquals(1, successes.valueCount())
        assertEquals(1, failures.valueCount())
    }
}
