/*
 * Plays Sequence after buying it with 1900 coins from the game library. watchKey reads the key by
 * polling the rune overlays while it steps the main looper. enter replays positions as taps at
 * runeCenter through BoardTouches. The first test enters a wrong first rune, checks that the same
 * key is shown again, and then enters it correctly. It then checks puzzle 2, the coins, the stored
 * solved list and the unlocked list. The second test checks that a press starting in the gap
 * beside a rune and released on it enters nothing.
 */
package com.oblatro.lines.game.sequence

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.sequence.engine.SequencePuzzleView
import com.oblatro.lines.offMainThread
import com.oblatro.lines.utils.android.dpToPx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home › Games › Sequence, bought with coins: the runes flash in an order that is then repeated. */
@RunWith(RobolectricTestRunner::class)
class SequenceJobTest {

    @Test
    fun unlockedWithCoinsTheTutorialPuzzleIsSolvedAfterAWrongOrder() {
        val app = AppDriver.start()
        val coinsCoordinator = (app.activity.application as LinesApplication).coinsCoordinator
        // 1900 coins is exactly the price, so the balance is 0 once the game is bought.
        coinsCoordinator.addCoins(AddCoinsRequest(1900, showFeedback = false))
        app.tapText("Games")
        app.tapText("Sequence")
        app.tapId(R.id.purchase_game_constraint_layout)
        app.await<PuzzleFragment>()
        assertEquals(0, coinsCoordinator.getCoinCount())
        assertTrue(app.texts().contains("Remember the order of the runes and repeat it."))

        val fragment = app.fragment<SequenceGameplayFragment>()!!
        // A provider keyed to the fragment returns the fragment's existing view model, so the test
        // reads the streams the screen uses.
        val viewModel = ViewModelProvider(fragment)[SequenceGameplayFragmentViewModel::class.java]
        val view = app.views().filterIsInstance<SequencePuzzleView>().single()
        fun enter(positions: List<Int>) = positions.forEach { position ->
            runeCenter(position).let { BoardTouches(app, view, "board.fitMatrix").tap(it[0], it[1]) }
        }

        val key = watchKey(app, viewModel, view)
        // The board positions that hold a rune.
        val runes = viewModel.boardObservable.blockingFirst().boardCells.indices.filter { viewModel.boardObservable.blockingFirst().boardCells[it].rune != null }
        // The first rune position that differs from key[0], followed by the rest of the key, makes
        // the order wrong at the first entry.
        enter(listOf(runes.first { it != key[0] }) + key.drop(1))
        app.await<PuzzleFeedbackDialogFragment>()

        // After a wrong order the same key is shown again.
        assertEquals(key, watchKey(app, viewModel, view))
        enter(key)
        // Solving the tutorial moves the board to puzzle 2.
        app.waitFor("next puzzle") { viewModel.boardObservable.blockingFirst().puzzleId == 2L }
        app.waitFor("coins") { app.activity.findViewById<TextView>(R.id.coin_balance_text_view).text == "10" }

        val localDatabase = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        assertEquals(listOf(1L), offMainThread { localDatabase.puzzleDao().getSolvedPuzzleIdList("SEQUENCE") })
        // Splits the stored list on ", ". first throws if SEQUENCE is missing.
        assertEquals("SEQUENCE", offMainThread { localDatabase.configurationDao().getConfigurationEntry("unlocked_games_list") }.get().value.split(", ").first { it == "SEQUENCE" })
        localDatabase.close()
    }

    @Test
    fun aPressInAGapReleasedOverTheRuneJustTappedEntersNothing() {
        val app = AppDriver.start()
        (app.activity.application as LinesApplication).coinsCoordinator.addCoins(AddCoinsRequest(1900, showFeedback = false))
        app.tapText("Games")
        app.tapText("Sequence")
        app.tapId(R.id.purchase_game_constraint_layout)
        app.await<PuzzleFragment>()

        val fragment = app.fragment<SequenceGameplayFragment>()!!
        val viewModel = ViewModelProvider(fragment)[SequenceGameplayFragmentViewModel::class.java]
        val view = app.views().filterIsInstance<SequencePuzzleView>().single()
        val key = watchKey(app, viewModel, view)

        val touches = BoardTouches(app, view, "board.fitMatrix")
        fun enter(positions: List<Int>) = positions.forEach { position -> runeCenter(position).let { touches.tap(it[0], it[1]) } }

        enter(key.take(1))
        // Down in the 8 dp gap beside the rune just entered, up on that rune.
        val (x, y) = runeCenter(key[0]).toList()
        // key[0] % 3 is the rune's column. 39 dp is half a rune (35) plus half the gap (4), so the
        // press lands mid-gap: to the left for columns 1 and 2, to the right for column 0.
        val gapX = if (key[0] % 3 > 0) x - dpToPx(39f) else x + dpToPx(39f)
        // The drag covers x - gapX, so it ends on the centre of the rune just entered.
        touches.swipe(gapX, y, x - gapX, 0f)
        // If the gap press had entered a rune, the order would be wrong and puzzle 2 would not
        // follow.
        enter(key.drop(1))
        app.waitFor("next puzzle") { viewModel.boardObservable.blockingFirst().puzzleId == 2L }
    }

    /** The board dims, then the runes of the key light up one after another; returns their positions. */
    private fun watchKey(app: AppDriver, viewModel: SequenceGameplayFragmentViewModel, view: SequencePuzzleView): List<Int> {
        // The key length comes from the rune sequence, not from the board.
        val keyLength = viewModel.runeSequenceObservable.blockingFirst().cellList.size
        // Re-reads the board on each call and keeps only the cells that hold a rune, with their
        // positions.
        val cells = { viewModel.boardObservable.blockingFirst().boardCells.withIndex().filter { it.value.rune != null } }
        app.waitFor("board dimmed") { cells().all { it.value.overlayAlpha > 0.8f } }
        val key = mutableListOf<Int>()
        var lit: Int? = null
        // Each pass advances 20 ms of looper time and sleeps 2 ms of real time, then looks for the
        // single rune whose overlay is below 0.3. A rune is recorded only when the lit state
        // changes from none to one. A rune lit across several polls therefore counts once, while
        // the same rune lit twice with a dark poll between counts twice.
        while (key.size < keyLength) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
            val now = cells().singleOrNull { it.value.overlayAlpha < 0.3f }?.index
            if (now != null && lit == null) key += now
            lit = now
        }
        // Taps only count once the view is enabled, so the method returns after that.
        app.waitFor("runes enabled") { view.isEnabled }
        return key
    }

    /** Centre of the rune at a board position: cells 70 dp wide, 8 dp apart, three to a row. */
    private fun runeCenter(position: Int) = dpToPx(78f).let { step -> floatArrayOf(position % 3 * step + dpToPx(35f), position / 3 * step + dpToPx(35f)) }
}
