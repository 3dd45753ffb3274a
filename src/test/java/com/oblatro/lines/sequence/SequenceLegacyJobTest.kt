/*
 * Drives the Sequence game through AppDriver under Robolectric: it opens the first puzzle, reads
 * the key from the order in which its runes light up, taps that key back, and checks the coin
 * balance and the coordinator's progress. The view and slabs getters look the board up again on
 * every read, so watchKey and enterKey always work on whichever puzzle view is showing at that
 * moment. The helpers must run in the screen's order: openFirstPuzzle, then watchKey, then
 * enterKey, and chooseAPuzzleFromTheSelectors last, because it waits for the progress that solving
 * the first puzzle brings.
 */
package com.oblatro.lines.sequence

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.openTheFirstPuzzleFromTheSelectors
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.sequence.engine.SequencePuzzleView
import com.oblatro.lines.sequence.puzzle.PuzzleFragment
import com.oblatro.lines.sequence.puzzle.PuzzleFragmentViewModel
import com.oblatro.lines.sequence.tutorial.HowToPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.oblatro.lines.game.LevelProgressView
import com.oblatro.lines.sequence.levelselector.LevelSelectorFragment
import com.oblatro.lines.sequence.puzzleselector.PuzzleSelectorFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The original Sequence screens, shown by their host as a game: the runes lit in turn are tapped in that order. */
@RunWith(RobolectricTestRunner::class)
class SequenceLegacyJobTest {

    /**
     * Both are lazy, so the app starts at the first use in each test; the coordinator is the one
     * held by the started activity's application, and the tests wait on its quick-start mode and
     * current puzzle id.
     */
    private val app by lazy { AppDriver.start() }
    private val coordinator by lazy { (app.activity.application as LinesApplication).sequenceCoordinator }

    private fun openFirstPuzzle(): PuzzleFragment {
        // The game is committed only after the quick-start mode reads FIRST_PUZZLE, which is the
        // state the later steps expect the game to open in.
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == SequenceQuickStartInfo.Mode.FIRST_PUZZLE }
        app.activity.supportFragmentManager.commit { replace(R.id.container, SequenceFragment.newInstance(), "game"); addToBackStack("game") }
        return app.await<PuzzleFragment>()
    }

    @Test
    fun firstPuzzleIsSolvedByRepeatingTheLitRunes() {
        // Solves the first puzzle with the key read from the preview, then reopens that same
        // puzzle through the level and puzzle selectors.
        openFirstPuzzle()
        enterKey(watchKey())
        chooseAPuzzleFromTheSelectors()
    }

    /** The sheet lights the runes of its own key one at a time; "got it" closes it and the puzzle goes on, rewarded once. */
    @Test
    fun howToPlaySheetLightsItsKeyAndThePuzzleGoesOnWhenClosed() {
        val puzzle = openFirstPuzzle()
        val key = watchKey()
        // The sheet is opened through the view model owned by the puzzle fragment, and only after
        // the key has been read, so the board's own preview is already over.
        ViewModelProvider(puzzle)[PuzzleFragmentViewModel::class.java].showHowToPlay()
        val sheet = app.await<HowToPlayFragment>()
        // The demo board lives in the dialog's own window, apart from the activity's view tree, so
        // it is searched from the dialog's decor view; single() fails if there is not exactly one.
        val demo = app.views(sheet.requireDialog().window!!.decorView).filterIsInstance<SequencePuzzleView>().single()
        val lit = mutableSetOf<Int>()
        // Takes 40 samples, each after app.idle(100). At every sample at most one slab may have
        // its overlay below half, and every index seen lit is collected.
        repeat(40) {
            app.idle(100)
            val now = demo.board.slabs.indices.filter { demo.board.slabs[it].overlayAlpha < 0.5f }
            assertTrue("one rune lit at a time: $now", now.size <= 1)
            lit += now
        }
        // Over all the samples at least two different runes must have lit, so the demo moves
        // through its key rather than holding one rune.
        assertTrue("runes lit in turn: $lit", lit.size >= 2)
        app.tap(sheet.requireDialog().findViewById(R.id.got_it_color_press_panel_view))
        app.waitFor("sheet closed") { app.fragments().none { it is HowToPlayFragment } }
        // The key read before the sheet opened still solves the puzzle, so closing the sheet
        // leaves the puzzle and its key as they were.
        enterKey(key)
        // enterKey has already waited for 10, so a balance still at 10 one second later shows the
        // reward was not added a second time.
        app.idle(1000)
        assertEquals("10", app.activity.findViewById<TextView>(R.id.coin_balance_text_view).text.toString())
    }

    /**
     * Each read finds the single SequencePuzzleView on screen again; slabs keeps only the slabs
     * that hold a rune.
     */
    private val view get() = app.views().filterIsInstance<SequencePuzzleView>().single()
    private val slabs get() = view.board.slabs.filter { it.rune != null }

    /** Each rune of the key is lit alone in turn; then all fade back together. */
    private fun watchKey(): List<Int> {
        // The preview begins with every rune slab dimmed, overlay alpha above 0.8.
        app.waitFor("board dimmed for the preview") { slabs.isNotEmpty() && slabs.all { it.overlayAlpha > 0.8f } }
        val key = mutableListOf<Int>()
        var lit: Int? = null
        // Advances the main looper 20 ms at a time until every rune slab is bright (alpha below
        // 0.3), which is how the preview ends.
        while (!slabs.all { it.overlayAlpha < 0.3f }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val now = slabs.singleOrNull { it.overlayAlpha < 0.3f }?.rune?.pos
            // A position is added only when a single slab is bright and none was bright one step
            // before, so a rune that stays lit over several steps counts once. For example, the
            // readings null, 3, 3, null, 5 give the key [3, 5].
            if (now != null && lit == null) key += now
            lit = now
        }
        // The key is returned only once every overlay is back at 0, that is, after the preview has
        // fully ended.
        app.waitFor("runes shown again") { slabs.all { it.overlayAlpha == 0f } }
        return key
    }

    private fun enterKey(key: List<Int>) {
        // Each position of the key is tapped, in order, at the centre of the rect of the slab
        // whose rune holds that position, through BoardTouches with the view's "boardMatrix".
        val touches = BoardTouches(app, view, "boardMatrix")
        key.forEach { pos -> slabs.first { it.rune!!.pos == pos }.rect.let { touches.tap(it.centerX(), it.centerY()) } }
        // The puzzle counts as solved when the quick-start mode turns to LEVEL_LIST.
        app.waitFor("solved") { coordinator.quickStartInfo.mode == SequenceQuickStartInfo.Mode.LEVEL_LIST }
        // The level's reward is added to the stored balance (none at the first start).
        app.waitFor("reward") { app.activity.findViewById<TextView>(R.id.coin_balance_text_view).text == "10" }
    }

    /**
     * Reopened with progress, the game lists its levels: a locked one stays shut, the started one lists its puzzles,
     * a locked puzzle stays shut and the chosen one (here the solved first, not the one the game moved on to) opens.
     */
    private fun chooseAPuzzleFromTheSelectors() {
        // Solving the first puzzle moves the current puzzle id on to 2.
        app.waitFor("the game moves on to the next puzzle") { coordinator.currentPuzzleIdObservable.blockingFirst() == 2L }
        // The third puzzle is the how-to-play sheet's, not unlocked yet.
        app.openTheFirstPuzzleFromTheSelectors<LevelSelectorFragment, PuzzleSelectorFragment, PuzzleFragment>(SequenceFragment.newInstance(), lockedPuzzle = 2)
        // After the solved first puzzle is chosen from the selectors, the progress view sits at
        // position 0 and the current id goes back to 1, so choosing a puzzle also makes it the
        // current one.
        app.waitFor("first puzzle shown") { app.views().filterIsInstance<LevelProgressView>().single().levelProgress.currentPuzzlePosition == 0 }
        assertEquals(1L, coordinator.currentPuzzleIdObservable.blockingFirst())
    }
}
