/*
 * Shows each library variant directly in the activity's container and records the open-game
 * requests its cards emit. In the second variant, the locked Calculation card first asks to open
 * with its second value false. After coins are added and the game is bought through the access
 * coordinator, the card asks again with that value true. The container is then shown for
 * Calculation and lands on the Calculation 2 tutorial. The first variant is checked for its coin
 * balance view and the same locked request.
 */
package com.oblatro.lines.gamelibrary

import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.featureaccess.BuyGameSource
import com.oblatro.lines.featureaccess.PurchaseGameResult
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.calculation2.Calculation2GameplayFragment
import com.oblatro.lines.gamecontainer.OpenGameInfo
import com.oblatro.lines.gamecontainer.PuzzleFragment
import com.oblatro.lines.gamecontainer.showGameContainer
import com.oblatro.lines.gamelibrary.variant1.GameLibraryVariant1Fragment
import com.oblatro.lines.gamelibrary.variant2.GameLibraryVariant2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The newer library, shown by its host as no menu leads there: a game card asks its host to open the game. */
@RunWith(RobolectricTestRunner::class)
class GameLibraryJobTest {

    @Test
    fun aBoughtGamesCardOpensItsFirstPuzzleInTheGameContainer() {
        val app = AppDriver.start()
        val library = GameLibraryVariant2Fragment.newInstance()
        app.activity.supportFragmentManager.commit { replace(R.id.container, library) }
        app.await<GameLibraryVariant2Fragment>()
        // Subscribed once the fragment is up, so only requests from card taps are recorded.
        val opened = library.onOpenGameObservable.test()

        // Calculation, the library's game with a container, is sold for coins: its card asks for
        // the unlock first, then, bought as the unlock popup buys it, shows its progress and opens.
        app.tapText("Calculation")
        val application = app.activity.application as LinesApplication
        // 2900 coins are added without feedback so the purchase can be paid for.
        application.coinsCoordinator.addCoins(AddCoinsRequest(2900, showFeedback = false))
        // The purchase goes through the coordinator with the locked-popup source rather than
        // through the popup's views.
        assertEquals(PurchaseGameResult.BOUGHT, application.gameAccessCoordinator.purchaseGame(GameType.CALCULATION, BuyGameSource.GAME_LOCKED_POPUP))
        // Waits for the card to show the bought game's progress, 0 of 9.
        app.waitFor("Calculation's progress") { app.texts().contains("0/9") }
        app.tapText("Calculation")
        // Two requests in tap order: the first from before the purchase, the second from after it.
        assertEquals(listOf(OpenGameInfo("CALCULATION", false), OpenGameInfo("CALCULATION", true)), opened.values())

        // Its container plays Calculation 2, from the first puzzle as nothing is solved.
        app.showGameContainer("CALCULATION")
        app.await<PuzzleFragment>()
        app.await<Calculation2GameplayFragment>()
        // The hint text and the Tutorial label show that the first puzzle is open.
        app.waitFor("hint") { app.texts().contains("Choose the correct answer") }
        assertTrue(app.texts().contains("Tutorial"))
    }

    @Test
    fun theFirstVariantShowsTheCoinBalanceAndAsksToOpenALockedGame() {
        val app = AppDriver.start()
        val library = GameLibraryVariant1Fragment.newInstance()
        app.activity.supportFragmentManager.commit { replace(R.id.container, library) }
        app.await<GameLibraryVariant1Fragment>()
        val opened = library.onOpenGameObservable.test()

        // On failure, the message lists what is shown.
        assertTrue(app.shown(), app.views().any { it.id == R.id.coin_balance_view })
        app.tapText("Calculation")
        assertEquals(listOf(OpenGameInfo("CALCULATION", false)), opened.values())
    }
}
