package com.oblatro.lines.sequence

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.sequence.engine.SequencePuzzleView
import com.oblatro.lines.sequence.puzzle.PuzzleFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The original Sequence screens, shown by their host as a game: the runes lit in turn are tapped in that order. */
@RunWith(RobolectricTestRunner::class)
class SequenceLegacyJobTest {

    @Test
    fun firstPuzzleIsSolvedByRepeatingTheLitRunes() {
        val app = AppDriver.start()
        val coordinator = (app.activity.application as LinesApplication).sequenceCoordinator
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == SequenceQuickStartInfo.Mode.FIRST_PUZZLE }
        app.activity.supportFragmentManager.commit { replace(R.id.container, SequenceFragment.newInstance(), "game"); addToBackStack("game") }
        app.await<PuzzleFragment>()
        val view = app.views().filterIsInstance<SequencePuzzleView>().single()
        val slabs = { view.board.slabs.filter { it.rune != null } }
        app.waitFor("board dimmed for the preview") { slabs().isNotEmpty() && slabs().all { it.overlayAlpha > 0.8f } }

        // Each rune of the key is lit alone in turn; then all fade back together.
        val key = mutableListOf<Int>()
        var lit: Int? = null
        while (!slabs().all { it.overlayAlpha < 0.3f }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val now = slabs().singleOrNull { it.overlayAlpha < 0.3f }?.rune?.pos
            if (now != null && lit == null) key += now
            lit = now
        }
        app.waitFor("runes shown again") { slabs().all { it.overlayAlpha == 0f } }

        val touches = BoardTouches(app, view, "boardMatrix")
        key.forEach { pos -> slabs().first { it.rune!!.pos == pos }.rect.let { touches.tap(it.centerX(), it.centerY()) } }
        app.waitFor("solved") { coordinator.quickStartInfo.mode == SequenceQuickStartInfo.Mode.LEVEL_LIST }
        // The level's reward is added to the stored balance (none at the first start).
        app.waitFor("reward") { app.activity.findViewById<TextView>(R.id.coin_balance_text_view).text == "10" }
    }
}
