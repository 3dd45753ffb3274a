/*
 * Drives the Space Cleaner game through its container by tapping board sectors, then checks which
 * sectors the laser lights. Each tap is placed in board coordinates using the view's private
 * sector size, and the lit state is read back from the view model's latest puzzle data.
 */
package com.oblatro.lines.game.spacecleaner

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

/** Space Cleaner in its container: the laser reaches an asteroid only from a lit neighbour. */
@RunWith(RobolectricTestRunner::class)
class SpaceCleanerJobTest {

    @Test
    fun anAsteroidOutOfTheLasersReachStaysThenTheBeamClearsTheRow() {
        val app = AppDriver.start()
        app.showGameContainer("SPACE_CLEANER")
        val fragment = app.await<SpaceCleanerGameplayFragment>()
        val viewModel = ViewModelProvider(fragment)[SpaceCleanerGameplayFragmentViewModel::class.java]
        val touches = BoardTouches(app, fragment.requireView().findViewById(R.id.puzzle_view), "fitMatrix")
        val sectorSize = touches.field<Float>("sectorSize")
        // Maps each sector of the current puzzle data to true when it has a laser entrance
        // direction, so a lit sector is one the beam has entered.
        fun lit() = viewModel.puzzleDataObservable.blockingFirst().data!!.sectors.map { row -> row.map { it.laserEntranceDirection != null } }
        // Taps a sector's centre: with a sector size of 100, row 0 column 2 is tapped at (250,
        // 50).
        fun tapSector(row: Int, column: Int) = touches.tap((column + 0.5f) * sectorSize, (row + 0.5f) * sectorSize)
        // Taps sent before the view holds puzzle data would land on no grid, so the test first
        // waits for the view's private field.
        app.waitFor("first puzzle") { touches.field<Any?>("puzzleData") != null }

        // START, asteroid, asteroid: the far asteroid is not next to the start.
        tapSector(0, 2)
        assertEquals(listOf(listOf(false, false, false)), lit())

        tapSector(0, 1)
        tapSector(0, 2)
        // Once the middle asteroid is lit, the far one has a lit neighbour, so the same tap that
        // failed before now reaches it.
        assertEquals(listOf(listOf(false, true, true)), lit())
        // With the row cleared, puzzle 0 must be the only one stored as solved.
        app.waitForSolved("SPACE_CLEANER", 0)
    }
}
