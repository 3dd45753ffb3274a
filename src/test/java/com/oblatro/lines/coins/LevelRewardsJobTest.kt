package com.oblatro.lines.coins

import android.content.Intent
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.oblatro.lines.AppDriver
import com.oblatro.lines.CoinsAddedFeedbackDialogFragment
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.NoConnectionDialogFragment
import com.oblatro.lines.R
import com.oblatro.lines.RateAppDialogFragment
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameFragment
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.lines2.solveLines2Puzzle
import com.oblatro.lines.gamediscount.GameDiscountDialogFragment
import com.oblatro.lines.gamesuggestion.GameSuggestionDialogFragment
import com.oblatro.lines.purchase.CoinShopDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What playing Lines 2 earns and offers: hints for coins, coins per solved puzzle, and the level-complete popups. */
@RunWith(RobolectricTestRunner::class)
class LevelRewardsJobTest {

    /**
     * The application's CoinsCoordinator, read on demand so it is always the live instance.
     */
    private fun AppDriver.coins() = (activity.application as LinesApplication).coinsCoordinator

    private fun AppDriver.openLines2() {
        tapText("Games")
        tapText("Lines 2")
        // The level list, then the first level's puzzle list, unless the game goes straight to a puzzle.
        waitFor("levels", 60_000) { fragment<PuzzleFragment>() != null || findText("Tutorial") != null }
        if (fragment<PuzzleFragment>() == null) tapId(R.id.color_press_panel_view)
        waitFor("puzzles", 60_000) { fragment<PuzzleFragment>() != null || findViewById(R.id.background_color_press_panel_view) != null }
        if (fragment<PuzzleFragment>() == null) tapId(R.id.background_color_press_panel_view)
        await<PuzzleFragment>(60_000)
    }

    /** Solves the puzzle on screen and waits until its success feedback and coin feedback have passed. */
    private fun AppDriver.solveAndCollect(coinsBefore: Int, reward: Int) {
        solveLines2Puzzle()
        // Waiting on the exact sum shows that this puzzle's reward was credited, not just any
        // change in the balance.
        waitFor("coins +$reward") { coins().getCoinCount() == coinsBefore + reward }
        waitFor("feedback closed") { fragment<CoinsAddedFeedbackDialogFragment>() == null }
    }

    /** Plays levels 0 to [lastLevel] of Lines 2 (two puzzles each, 10, 20, 30 coins a puzzle). */
    private fun AppDriver.playLevels(lastLevel: Int) {
        for (level in 0..lastLevel) {
            // Level 0 pays 10 a puzzle and level 2 pays 30, so playLevels(2) earns 2 × (10 + 20 +
            // 30) = 120 coins.
            repeat(2) { solveAndCollect(coins().getCoinCount(), 10 * (level + 1)) }
            waitFor("level complete") { findViewById(R.id.next_level_color_press_panel_view)?.isShown == true }
            // The last level stays on its level-complete screen, where the popups appear.
            if (level < lastLevel) tapId(R.id.next_level_color_press_panel_view)
        }
    }

    private fun AppDriver.findViewById(id: Int): View? = views().firstOrNull { it.id == id }

    /** Sets remote config values as a fetched config would, keeping the others. */
    private fun remoteConfig(vararg values: Pair<String, String>) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Current values are copied back as strings so that only the given keys change.
        remoteConfig.setDefaultsAsync(remoteConfig.all.mapValues { it.value.asString() } + values)
    }

    @Test
    fun hintTakesItsPriceAndWithTooFewCoinsOpensTheEarnCoinsPopup() {
        val app = AppDriver.start()
        app.openLines2()
        // Added without feedback, so no popup covers the hint button.
        app.coins().addCoins(AddCoinsRequest(150, showFeedback = false))
        // The button's image takes the taps.
        val tip = app.findViewById(R.id.tip_button)!!.findViewById<View>(R.id.button_image_view)
        app.tap(tip)
        // 150 minus the hint's 100 leaves 50.
        assertEquals(50, app.coins().getCoinCount())
        app.tap(tip)
        app.await<CoinShopDialogFragment>()
        // With only 50 left, the second hint is refused, takes nothing and opens the coin shop.
        assertEquals(50, app.coins().getCoinCount())
    }

    @Test
    fun multiplyOfferAsksForAVideoAndWithoutOneCreditsTheCoinsOnce() {
        // Puts the multiply offer on level 0's first puzzle.
        remoteConfig("super_offer_boost_config" to """{"games": {"lines_2": [{"level_id": 0, "sublevel_positions": [0]}]}}""")
        val app = AppDriver.start()
        app.openLines2()
        app.solveLines2Puzzle()
        app.await<CoinsAddedFeedbackDialogFragment>()
        app.tapId(R.id.claim_offer_color_press_panel_view)
        // The long timeout leaves room for the rewarded video to fail to load.
        app.waitFor("no-connection dialog", timeoutMs = 200_000) { app.fragment<NoConnectionDialogFragment>() != null }
        app.tapId(R.id.cancel_button)
        // Cancelling the video pays nothing yet.
        assertEquals(0, app.coins().getCoinCount())
        app.tapId(R.id.continue_button)
        app.waitFor("coins credited") { app.coins().getCoinCount() == 10 }
        app.idle(1000)
        // Idling one more second and checking again shows that the 10 coins were credited only
        // once.
        assertEquals(10, app.coins().getCoinCount())
    }

    @Test
    fun rateAppPromptAfterLevelTwoOpensTheStore() {
        val app = AppDriver.start()
        app.openLines2()
        app.playLevels(2)
        app.await<RateAppDialogFragment>()
        app.tapId(R.id.rate_color_press_panel_view)
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Rating opens the store listing through an ACTION_VIEW intent.
        assertEquals("market://details?id=com.oblatro.lines", intent.dataString)
    }

    @Test
    fun discountPopupAfterItsLevelSellsTheGameCheaper() {
        // Level 0 triggers the discount popup.
        remoteConfig("sales_levels" to "0")
        val app = AppDriver.start()
        app.openLines2()
        app.playLevels(0)
        app.await<GameDiscountDialogFragment>()
        // Classic Lines at 41 % off its 500 coins.
        app.coins().addCoins(AddCoinsRequest(295 - app.coins().getCoinCount(), showFeedback = false))
        app.tapId(R.id.claim_color_press_panel_view)
        // Buying opens Classic Lines as a game.
        assertEquals(GameType.CLASSIC_LINES, app.await<GameFragment>().requireArguments().getSerializable("game_type"))
        assertEquals(0, app.coins().getCoinCount())
    }

    @Test
    fun suggestionPopupAfterItsLevelOpensTheSuggestedGame() {
        remoteConfig("discover_games_levels" to "0")
        val app = AppDriver.start()
        app.openLines2()
        app.playLevels(0)
        app.await<GameSuggestionDialogFragment>()
        // Without a discount the game costs the full 500, which again leaves 0.
        app.coins().addCoins(AddCoinsRequest(500 - app.coins().getCoinCount(), showFeedback = false))
        app.tapId(R.id.purchase_game_constraint_layout)
        assertEquals(GameType.CLASSIC_LINES, app.await<GameFragment>().requireArguments().getSerializable("game_type"))
        assertEquals(0, app.coins().getCoinCount())
    }
}
