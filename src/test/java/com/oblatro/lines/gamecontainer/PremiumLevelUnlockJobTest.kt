/*
 * Solves both Beginner puzzles of Space Cleaner, then tries both ways of opening the premium Easy
 * level and checks that it stays locked. A paywall stored under the level key supplies the product
 * the subscription screen shows; it is cleared after each test so it cannot reach other tests. The
 * rewarded-video path ends on the no-connection dialog. The subscription path leaves the paywall
 * open and the unlocked puzzle ids unchanged.
 */
package com.oblatro.lines.gamecontainer

import androidx.lifecycle.ViewModelProvider
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.oblatro.lines.AppDriver
import com.oblatro.lines.NoConnectionDialogFragment
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.game.spacecleaner.SpaceCleanerGameplayFragment
import com.oblatro.lines.game.spacecleaner.SpaceCleanerGameplayFragmentViewModel
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.offMainThread
import com.oblatro.lines.paywall.PaywallVariant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game container's level list: a premium level, once the level before it is done, opens through a rewarded video or a subscription. */
@RunWith(RobolectricTestRunner::class)
class PremiumLevelUnlockJobTest {

    @After
    fun forgetPaywalls() = Adapty.paywallsForTests.clear()

    @Test
    fun afterTheFirstLevelThePremiumLevelAsksForAnAdThatDoesNotLoadOrASubscriptionThatIsRefused() {
        // The level paywall loads a product; the billing stand-in still refuses its purchase.
        Adapty.paywallsForTests["level"] = AdaptyPaywall(null, listOf(AdaptyPaywallProduct("yearly", AdaptyPaywallProduct.Price("$29.99"),
            ProductDetails("yearly", listOf(ProductDetails.SubscriptionOfferDetails(ProductDetails.PricingPhases(listOf(
                PricingPhase("$29.99", 29_990_000, "USD", "P1Y"))))), null))))
        val app = AppDriver.start()
        app.showGameContainer("SPACE_CLEANER")
        val fragment = app.await<SpaceCleanerGameplayFragment>()
        val viewModel = ViewModelProvider(fragment)[SpaceCleanerGameplayFragmentViewModel::class.java]
        val touches = BoardTouches(app, fragment.requireView().findViewById(R.id.puzzle_view), "fitMatrix")
        val sectorSize = touches.field<Float>("sectorSize")
        // Taps each given sector's centre in turn: with a sector size of 80, (0, 1) is tapped at
        // (120, 40).
        fun play(vararg sectors: Pair<Int, Int>) = sectors.forEach { (row, column) -> touches.tap((column + 0.5f) * sectorSize, (row + 0.5f) * sectorSize) }

        // The first level, Beginner: a row of two asteroids, then a square of three.
        app.waitFor("first puzzle") { touches.field<Any?>("puzzleData") != null }
        play(0 to 1, 0 to 2)
        // The second puzzle is recognised by its two rows.
        app.waitFor("second puzzle") { viewModel.puzzleDataObservable.blockingFirst().data!!.rowCount == 2 }
        play(0 to 1, 1 to 1, 1 to 0)
        // Both Beginner puzzles, ids 0 and 1, must be stored as solved before the premium level is
        // tried.
        app.waitForSolved("SPACE_CLEANER", 0, 1)

        // Back from the game leads to the level list, whose fragment is kept for reading its view
        // model.
        app.activity.onBackPressedDispatcher.onBackPressed()
        val levelSelector = app.await<LevelSelectorFragment>()
        app.tapText("Easy")
        app.await<PremiumLevelUnlockDialogFragment>()

        // The ad stand-in has no fill: the no-connection dialog answers, and the level stays locked.
        app.tapId(R.id.close_image_view)
        // Waits with a raised limit for the dialog that answers the failed ad.
        app.await<NoConnectionDialogFragment>(100000)
        val levels = ViewModelProvider(levelSelector)[LevelSelectorFragmentViewModel::class.java].levelListObservable.blockingFirst()
        // Three levels: the first is open, and the second and third are still locked.
        assertEquals(listOf(false, true, true), levels.map { it.locked })

        // The subscription button opens the level paywall over the game; the refused purchase keeps it open and the level locked.
        val puzzleDao = LocalDatabaseModule.provideLocalDatabase(app.activity.application).puzzleDao()
        // Taken before the purchase attempt so it can be compared after it.
        val unlocked = offMainThread { puzzleDao.getUnlockedPuzzleIdList("SPACE_CLEANER") }.sorted()
        // Dismisses the no-connection dialog before Unlock is tapped.
        app.tapId(R.id.cancel_button)
        app.tapText("Unlock")
        // Waits for the paywall's button text before tapping it.
        app.waitFor("level paywall product") { "Start to play" in app.texts() }
        app.tapText("Start to play")
        app.idle(500)
        // A paywall fragment must still be shown after the refused purchase.
        assertTrue("closed on a refused purchase", app.fragments().any { it is PaywallVariant })
        app.tapId(R.id.close_frame_layout)
        // Closing the paywall must leave the game container shown with no paywall over it.
        app.waitFor("back in the game") { app.fragments().none { it is PaywallVariant } && app.fragment<GameContainerFragment>() != null }
        // The same unlocked ids after the attempt mean the refused purchase unlocked nothing.
        assertEquals(unlocked, offMainThread { puzzleDao.getUnlockedPuzzleIdList("SPACE_CLEANER") }.sorted())
    }
}
