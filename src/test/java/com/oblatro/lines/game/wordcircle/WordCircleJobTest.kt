/*
 * Solves the first Word Circle puzzle by drawing words as single touch strokes over the circle's
 * letters, then reads which crossword words are unlocked. Letter centres come from the view
 * model's puzzle data. They are mapped into view pixels through the view's private fit matrix
 * before they are sent to the view as touch events.
 */
package com.oblatro.lines.game.wordcircle

import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.gamecontainer.showGameContainer
import com.oblatro.lines.gamecontainer.waitForSolved
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Word Circle in its container: a word drawn through the circle's letters fills its crossword row. */
@RunWith(RobolectricTestRunner::class)
class WordCircleJobTest {

    @Test
    fun aWordNotInTheCrosswordShakesThenBothWordsSolveTheFirstPuzzle() {
        val app = AppDriver.start()
        app.showGameContainer("WORD_CIRCLE")
        val fragment = app.await<WordCircleGameplayFragment>()
        val viewModel = ViewModelProvider(fragment)[WordCircleGameplayFragmentViewModel::class.java]
        val view = fragment.requireView().findViewById<WordCircleView>(R.id.word_circle_view)
        val fitMatrix = BoardTouches(app, view).field<Matrix>("fitMatrix")
        fun data() = viewModel.puzzleDataObservable.blockingFirst().data!!
        // Values of the unlocked crossword words, in the crossword's list order.
        fun found() = data().crossword.wordList.filter { it.unlocked }.map { it.value }
        // One stroke from letter to letter of the circle, as a finger draws it.
        fun draw(word: String) {
            // Each character picks the first circle letter with that value, so a repeated letter
            // in a word would map to the same point twice.
            val points = word.map { char -> data().wordCircle.letterList.first { it.value == char }.let { floatArrayOf(it.centerX, it.centerY) } }
                .onEach { fitMatrix.mapPoints(it) }
            val downTime = SystemClock.uptimeMillis()
            points.forEachIndexed { index, point ->
                val event = MotionEvent.obtain(downTime, downTime + index * 50L, if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, point[0], point[1], 0)
                view.dispatchTouchEvent(event)
                event.recycle()
                app.idle(100)
            }
            val up = MotionEvent.obtain(downTime, downTime + points.size * 50L, MotionEvent.ACTION_UP, points.last()[0], points.last()[1], 0)
            view.dispatchTouchEvent(up)
            up.recycle()
            // The long idle lets the word's result play out before the next stroke or check.
            app.idle(1500)
        }
        app.waitFor("first puzzle") { view.wordCircle != null }

        draw("TAC")
        // TAC is not in the crossword, so nothing unlocks and the miss count becomes 1.
        assertEquals(emptyList<String>(), found())
        assertEquals(1, data().wordMissCount)

        draw("CAT")
        assertEquals(listOf("CAT"), found())
        draw("ACT")
        assertEquals(listOf("CAT", "ACT"), found())
        // With both words unlocked, puzzle 0 must be the only one stored as solved.
        app.waitForSolved("WORD_CIRCLE", 0)
    }
}
