/*
 * Buys locked games with coins in two ways: Lines through the purchase dialog in the game library,
 * and Sequence through the unlock dialog that the activity opens directly. Each test first taps
 * buy with a zero balance, which opens the coin shop and stores nothing. It then adds exactly the
 * price, buys again, and checks the opened game fragment's "game_type", a zero balance and the
 * game's name in the stored unlocked list. storedUnlockedGames reads that list off the main
 * thread.
 */
package com.oblatro.lines.game.purchase

import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.ShowUnlockGameDialogRequest
import com.oblatro.lines.game.base.GameFragment
import com.oblatro.lines.offMainThread
import com.oblatro.lines.purchase.CoinShopDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A locked game is bought with coins, from the library's purchase dialog and from a game's unlock dialog. */
@RunWith(RobolectricTestRunner::class)
class UnlockGameJobTest {

    /**
     * Opens its own database handle, reads the "unlocked_games_list" entry and closes the handle.
     * A missing entry or value gives an empty string, and the callers' `in` checks are substring
     * checks on that text.
     */
    private fun AppDriver.storedUnlockedGames() = offMainThread {
        LocalDatabaseModule.provideLocalDatabase(activity.application).run {
            configurationDao().getConfigurationEntry("unlocked_games_list").orNull()?.value.orEmpty().also { close() }
        }
    }

    @Test
    fun lockedGameFromTheLibraryIsBoughtWithCoinsAndStaysUnlocked() {
        val app = AppDriver.start()
        // The application's coins coordinator sets and reads the balance directly, bypassing the
        // UI.
        val coinsCoordinator = (app.activity.application as LinesApplication).coinsCoordinator
        app.tapText("Games")
        app.tapText("Lines")
        app.await<PurchaseGameDialogFragment>()
        // The balance (0) is short of the price: the earn-coins popup opens and nothing is bought.
        app.tapId(R.id.purchase_game_constraint_layout)
        app.await<CoinShopDialogFragment>()
        app.tapId(R.id.close_image_view)
        // Waiting for the shop to close lets the next buy tap reach the purchase dialog.
        app.waitFor("popup closed") { app.fragment<CoinShopDialogFragment>() == null }

        // 500 coins is exactly the price, so the balance is 0 after the purchase.
        coinsCoordinator.addCoins(AddCoinsRequest(500, showFeedback = false))
        app.tapId(R.id.purchase_game_constraint_layout)
        assertEquals(GameType.CLASSIC_LINES, app.await<GameFragment>().requireArguments().getSerializable("game_type"))
        assertEquals(0, coinsCoordinator.getCoinCount())
        // The check waits rather than asserting at once, so the stored entry may appear after the
        // game opens.
        app.waitFor("stored unlock") { "CLASSIC_LINES" in app.storedUnlockedGames() }
    }

    @Test
    fun gameUnlockDialogAsksForCoinsThenUnlocks() {
        val app = AppDriver.start()
        val coinsCoordinator = (app.activity.application as LinesApplication).coinsCoordinator
        // No registered screen asks for this dialog; it opens through the activity's own route.
        app.activity.openUnlockGameDialog(ShowUnlockGameDialogRequest(GameType.SEQUENCE, ShowUnlockGameDialogRequest.Source.PUZZLE_LIST))
        app.await<UnlockGameDialogFragment>()
        app.tapId(R.id.purchase_game_constraint_layout)
        app.await<CoinShopDialogFragment>()
        // Opening the coin shop has stored no unlock.
        assertTrue("SEQUENCE" !in app.storedUnlockedGames())
        app.tapId(R.id.close_image_view)

        // 1900 coins is exactly the price, so the balance ends at 0.
        coinsCoordinator.addCoins(AddCoinsRequest(1900, showFeedback = false))
        app.tapId(R.id.purchase_game_constraint_layout)
        assertEquals(GameType.SEQUENCE, app.await<GameFragment>().requireArguments().getSerializable("game_type"))
        assertEquals(0, coinsCoordinator.getCoinCount())
        app.waitFor("stored unlock") { "SEQUENCE" in app.storedUnlockedGames() }
    }
}
