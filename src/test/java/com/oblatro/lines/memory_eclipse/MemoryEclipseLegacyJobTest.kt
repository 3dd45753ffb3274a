package com.oblatro.lines.memory_eclipse

import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.memory_eclipse.engine.MemoryEclipsePuzzleView
import com.oblatro.lines.memory_eclipse.puzzle.PuzzleFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The original Memory Eclipse screens, shown by their host as a game: the first puzzle's stars are found. */
@RunWith(RobolectricTestRunner::class)
class MemoryEclipseLegacyJobTest {

    @Test
    fun firstPuzzleIsSolvedByOpeningItsStarSlabs() {
        val app = AppDriver.start()
        val coordinator = (app.activity.application as LinesApplication).memoryEclipseCoordinator
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == MemoryEclipseQuickStartInfo.Mode.FIRST_PUZZLE }
        app.activity.supportFragmentManager.commit { replace(R.id.container, MemoryEclipseFragment.newInstance(), "game"); addToBackStack("game") }
        app.await<PuzzleFragment>()
        val view = app.views().filterIsInstance<MemoryEclipsePuzzleView>().single()
        val touches = BoardTouches(app, view, "boardMatrix")
        // Taps on the star slabs count once the preview has covered them again.
        app.waitFor("solved", 30000) {
            view.board.slabs.firstOrNull { it.isActive && !it.isOpened }?.let { touches.tap(it.rect.centerX(), it.rect.centerY()) }
            app.idle(300)
            coordinator.quickStartInfo.mode == MemoryEclipseQuickStartInfo.Mode.LEVEL_LIST
        }
    }
}
