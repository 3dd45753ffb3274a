package com.oblatro.lines.equivalent

import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.equivalent.engine.EquivalentPuzzleView
import com.oblatro.lines.equivalent.puzzle.PuzzleFragment
import com.oblatro.lines.game.BoardTouches
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The original Equivalent screens, shown by their host as a game: the first puzzle's equal slabs are paired. */
@RunWith(RobolectricTestRunner::class)
class EquivalentLegacyJobTest {

    @Test
    fun firstPuzzleIsSolvedByPairingItsEqualSlabs() {
        val app = AppDriver.start()
        val coordinator = (app.activity.application as LinesApplication).equivalentCoordinator
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == EquivalentQuickStartInfo.Mode.FIRST_PUZZLE }
        app.activity.supportFragmentManager.commit { replace(R.id.container, EquivalentFragment.newInstance(), "game"); addToBackStack("game") }
        app.await<PuzzleFragment>()
        val view = app.views().filterIsInstance<EquivalentPuzzleView>().single()
        app.waitFor("slabs") { view.board.slabs.any { it.drawable != null } }
        val touches = BoardTouches(app, view, "boardMatrix")
        // Each pair of slabs of one value, until the puzzle counts as solved.
        app.waitFor("solved", 30000) {
            view.board.slabs.filter { it.drawable != null && it.resultDrawable == null }.groupBy { it.value }.values
                .firstOrNull { it.size >= 2 }?.take(2)?.forEach { touches.tap(it.rect.centerX(), it.rect.centerY()) }
            app.idle(500)
            coordinator.quickStartInfo.mode == EquivalentQuickStartInfo.Mode.LEVEL_LIST
        }
    }
}
