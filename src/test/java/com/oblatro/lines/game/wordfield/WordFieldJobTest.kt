/*
 * Solves the first Word Field puzzle by drawing straight lines between letters of its grid, then
 * reads the selected words from the view model. Each line is a press on one letter, a move to
 * another and a release there. Touch positions are taken from the centres of the letter boxes the
 * view laid out.
 */
package com.oblatro.lines.game.wordfield

import android.graphics.RectF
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

/** Word Field in its container: a straight line over the grid's letters finds a listed word. */
@RunWith(RobolectricTestRunner::class)
class WordFieldJobTest {

    @Test
    fun aLineOverNoListedWordFindsNothingThenBothWordsSolveTheFirstPuzzle() {
        val app = AppDriver.start()
        app.showGameContainer("WORD_FIELD")
        val fragment = app.await<WordFieldGameplayFragment>()
        val viewModel = ViewModelProvider(fragment)[WordFieldGameplayFragmentViewModel::class.java]
        val view = fragment.requireView().findViewById<LetterGridView>(R.id.letter_grid_view)
        fun found() = viewModel.puzzleDataObservable.blockingFirst().data!!.wordLibrary.wordList.filter { it.selected }.map { it.value }
        // The letter boxes the view laid out, by letter index.
        fun center(index: Int): RectF = BoardTouches(app, view).field<List<Any>>("letterHelperList")[index]
            .let { helper -> helper.javaClass.getDeclaredField("bounds").apply { isAccessible = true }.get(helper) as RectF }
        fun line(from: Int, to: Int) {
            val downTime = SystemClock.uptimeMillis()
            // Down on the first letter, then move and up on the last, each 50 ms apart from the
            // same down time.
            listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEachIndexed { step, (action, index) ->
                val event = MotionEvent.obtain(downTime, downTime + step * 50L, action, center(index).centerX(), center(index).centerY(), 0)
                view.dispatchTouchEvent(event)
                event.recycle()
                app.idle(100)
            }
            // Gives the line's result time to settle before the next check.
            app.idle(1200)
        }
        app.waitFor("first puzzle") { view.letterGrid != null }

        // C A T / D O G / X Y Z: the first column reads CDX.
        line(0, 6)
        // CDX is not a listed word, so no word is selected.
        assertEquals(emptyList<String>(), found())

        // Indices run row by row on the three-wide grid: 0 to 2 is the top row CAT, and 3 to 5 is
        // the middle row DOG.
        line(0, 2)
        assertEquals(listOf("CAT"), found())
        line(3, 5)
        assertEquals(listOf("CAT", "DOG"), found())
        app.waitForSolved("WORD_FIELD", 0)
    }
}
