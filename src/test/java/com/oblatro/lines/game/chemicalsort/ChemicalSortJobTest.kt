/*
 * Plays Chemical Sort in its game container under Robolectric and checks both a refused move and a
 * full solution. Flask state is read from the view model's puzzle data, and taps land on each
 * flask's centre through BoardTouches, which maps board coordinates with the view's "fitMatrix".
 * Every tap is followed by idling, so each read sees the finished move.
 */
package com.oblatro.lines.game.chemicalsort

import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.gamecontainer.showGameContainer
import com.oblatro.lines.gamecontainer.waitForSolved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chemical Sort in its container: elements go only onto their own kind or into an empty flask. */
@RunWith(RobolectricTestRunner::class)
class ChemicalSortJobTest {

    @Test
    fun aMoveOntoAnotherElementIsRefusedThenTheFirstPuzzleIsSorted() {
        val app = AppDriver.start()
        app.showGameContainer("CHEMICAL_SORT")
        val fragment = app.await<ChemicalSortGameplayFragment>()
        val viewModel = ViewModelProvider(fragment)[ChemicalSortGameplayFragmentViewModel::class.java]
        val view = fragment.requireView().findViewById<ChemicalSortPuzzleView>(R.id.puzzle_view)
        val touches = BoardTouches(app, view, "fitMatrix")
        // Each call reads the view model again, so the result reflects the taps made so far.
        fun flasks() = viewModel.puzzleDataObservable.blockingFirst().data!!.flasks
        // A flask becomes the first letters of its elements' type names in list order; a move
        // takes from the end of that string, as "HOHO" turning into "HOH" shows.
        fun contents() = flasks().map { flask -> flask.elements.joinToString("") { it.type.name.take(1) } }
        fun tapFlask(index: Int) {
            flasks()[index].bounds.let { touches.tap(it.centerX(), it.centerY()) }
            app.idle(1000)
        }
        app.waitFor("first puzzle") { view.puzzleData != null }
        assertEquals(listOf("HOHO", "OHOH", ""), contents())

        // Oxygen goes into the empty flask; hydrogen may not go onto it there.
        tapFlask(0)
        tapFlask(2)
        tapFlask(1)
        tapFlask(2)
        assertEquals(listOf("HOH", "OHOH", "O"), contents())
        // The refused hydrogen leaves flask 1 selected, with its top element still raised.
        assertTrue(flasks()[1].topElementRaised)
        tapFlask(1)

        // The pairs show that a move carries every matching element from the top: from
        // "HOH","OHOH","O", moving 1→0, 1→2, 0→1 (HH), 0→2, 1→0 (HHH) and 1→2 leaves
        // "HHHH","","OOOO".
        listOf(1 to 0, 1 to 2, 0 to 1, 0 to 2, 1 to 0, 1 to 2).forEach { (from, to) ->
            tapFlask(from)
            tapFlask(to)
        }
        assertEquals(listOf("HHHH", "", "OOOO"), contents())
        app.waitForSolved("CHEMICAL_SORT", 0)
    }
}
