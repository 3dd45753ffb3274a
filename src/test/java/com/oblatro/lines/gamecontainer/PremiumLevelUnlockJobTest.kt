package com.oblatro.lines.gamecontainer

import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.NoConnectionDialogFragment
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.game.spacecleaner.SpaceCleanerGameplayFragment
import com.oblatro.lines.game.spacecleaner.SpaceCleanerGameplayFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game container's level list: a premium level, once the level before it is done, opens through a rewarded video. */
@RunWith(RobolectricTestRunner::class)
class PremiumLevelUnlockJobTest {

    @Test
    fun afterTheFirstLevelThePremiumLevelAsksForAnAdThatDoesNotLoad() {
        val app = AppDriver.start()
        app.showGameContainer("SPACE_CLEANER")
        val fragment = app.await<SpaceCleanerGameplayFragment>()
        val viewModel = ViewModelProvider(fragment)[SpaceCleanerGameplayFragmentViewModel::class.java]
        val touches = BoardTouches(app, fragment.requireView().findViewById(R.id.puzzle_view), "fitMatrix")
        val sectorSize = touches.field<Float>("sectorSize")
        fun play(vararg sectors: Pair<Int, Int>) = sectors.forEach { (row, column) -> touches.tap((column + 0.5f) * sectorSize, (row + 0.5f) * sectorSize) }

        // The first level, Beginner: a row of two asteroids, then a square of three.
        app.waitFor("first puzzle") { touches.field<Any?>("puzzleData") != null }
        play(0 to 1, 0 to 2)
        app.waitFor("second puzzle") { viewModel.puzzleDataObservable.blockingFirst().data!!.rowCount == 2 }
        play(0 to 1, 1 to 1, 1 to 0)
        app.waitForSolved("SPACE_CLEANER", 0, 1)

        app.activity.onBackPressedDispatcher.onBackPressed()
        val levelSelector = app.await<LevelSelectorFragment>()
        app.tapText("Easy")
        app.await<PremiumLevelUnlockDialogFragment>()

        // The ad stand-in has no fill: the no-connection dialog answers, and the level stays locked.
        app.tapId(R.id.close_image_view)
        app.await<NoConnectionDialogFragment>(100000)
        val levels = ViewModelProvider(levelSelector)[LevelSelectorFragmentViewModel::class.java].levelListObservable.blockingFirst()
        assertEquals(listOf(false, true, true), levels.map { it.locked })
    }
}
