/*
 * Opens the coin shop and the earn-coins offer from Home. It checks balances and dialogs when no
 * purchase and no rewarded video ever succeeds. Adapty.paywallsForTests decides which packs the
 * shop lists: with no entry the list is empty, and one pack under coins_store gives one buyable
 * row. Every test ends with the coin count still at 0.
 */
package com.oblatro.lines.purchase

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.android.billingclient.api.ProductDetails
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.NoConnectionDialogFragment
import com.oblatro.lines.PreloaderDialogFragment
import com.oblatro.lines.R
import com.oblatro.lines.dialogs.PurchaseErrorDialogFragment
import com.oblatro.lines.game.purchase.PurchaseGameDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coin shop and the earn-coins offers, with the billing and ad stand-ins answering unpaid and unfilled. */
@RunWith(RobolectricTestRunner::class)
class CoinShopJobTest {

    /**
     * Clears the shared paywall map so the coins_store pack stays in its own test.
     */
    @After
    fun forgetPaywalls() = Adapty.paywallsForTests.clear()

    @Test
    fun shopWithNoPaywallShowsTheBalanceAndNoPacks() {
        val app = AppDriver.start()
        app.tapText("Shop")
        val shop = app.await<CoinShopFragment>()
        val view = shop.requireView()
        // A fresh install shows a balance of 0.
        assertEquals("0", view.findViewById<TextView>(R.id.balance_text_view).text.toString())
        // With no coins_store paywall, the products list has no rows.
        assertEquals(0, view.findViewById<RecyclerView>(R.id.products_recycler_view).adapter!!.itemCount)
    }

    @Test
    fun aCoinPackWhosePurchaseFailsShowsThePurchaseErrorAndAddsNoCoins() {
        // The store lists one pack; buying it fails, as every purchase does with the stand-in.
        Adapty.paywallsForTests["coins_store"] = AdaptyPaywall(
            AdaptyPaywall.RemoteConfig("""{"products": {"coins_300": {"type": "REGULAR", "coins": 300}}}"""),
            listOf(AdaptyPaywallProduct("coins_300", AdaptyPaywallProduct.Price("$0.99"),
                ProductDetails("coins_300", null, ProductDetails.OneTimePurchaseOfferDetails("$0.99", 990_000, "USD"))))
        )
        // The paywall set above maps coins_300 to a REGULAR pack of 300 coins and prices it at
        // 990_000 micros, 0.99 USD, shown as $0.99.
        val app = AppDriver.start()
        app.tapText("Shop")
        app.await<CoinShopFragment>()
        // Tapping the price buys the pack, and the failed purchase shows the purchase error
        // dialog.
        app.tapText("$0.99")
        app.await<PurchaseErrorDialogFragment>()
        // No coins are added for the failed purchase.
        assertEquals(0, (app.activity.application as LinesApplication).coinsCoordinator.getCoinCount())
    }

    @Test
    fun rewardedVideoForCoinsThatNeverLoadsEndsInTheNoConnectionDialog() {
        val app = AppDriver.start()
        app.tapText("Games")
        app.tapText("Lines")
        app.await<PurchaseGameDialogFragment>()
        // +50 is the rewarded-video offer inside the purchase-game dialog.
        app.tapText("+50")
        app.await<PreloaderDialogFragment>()
        // The app waits 10 s for a video, then offers to try again.
        app.waitFor("no-connection dialog", timeoutMs = 200_000) { app.fragment<NoConnectionDialogFragment>() != null }
        // The preloader is gone once the no-connection dialog is up.
        assertEquals(null, app.fragment<PreloaderDialogFragment>())
        app.tapId(R.id.cancel_button)
        app.waitFor("dialog closed") { app.fragment<NoConnectionDialogFragment>() == null }
        // Cancelling gives no coins.
        assertEquals(0, (app.activity.application as LinesApplication).coinsCoordinator.getCoinCount())
    }
}
