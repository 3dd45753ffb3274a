/*
 * Opens paywall variants through the activity from hand-built requests, with no purchase or
 * restore ever paid. It checks fallback texts, the absence of product rows, that the paywall stays
 * open on restore and purchase, and that closing returns to Home. Products are registered in
 * Adapty.paywallsForTests before the app starts and cleared after every test. The paywall() helper
 * finds the current PaywallVariant fragment, which the loops use to tell open from closed.
 */
package com.oblatro.lines.paywall

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.oblatro.lines.AppDriver
import com.oblatro.lines.OpenPaywallRequest
import com.oblatro.lines.R
import com.oblatro.lines.WebPageViewerFragment
import com.oblatro.lines.home.HomeFragment
import com.oblatro.lines.purchase.PaywallDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paywalls opened by the host from a request; the billing stand-in is unpaid, so no product loads. */
@RunWith(RobolectricTestRunner::class)
class PaywallJobTest {

    /**
     * Every request has id 7, checked against the paywall's requestId, and carries one improvement
     * area, math. Only the paywall id and variant name change.
     */
    private fun request(paywallId: String, variant: String) = OpenPaywallRequest(
        id = 7,
        paywallDetails = PaywallDetails(paywallId, "design", variant, emptyList(), emptyMap()),
        addToBackStack = true,
        showInOverlay = false,
        closeActionSuccess = "",
        postCloseAction = "",
        arguments = listOf(OpenPaywallRequest.ARG_IMPROVEMENT_AREA_LIST to listOf("math")),
    )

    /**
     * The test map is shared across tests, so clearing it keeps one test's products out of the
     * next.
     */
    @After
    fun forgetPaywalls() = Adapty.paywallsForTests.clear()

    private fun AppDriver.paywall() = fragments().filterIsInstance<PaywallVariant>().firstOrNull()

    @Test
    fun eachVariantShowsItsFallbackKeepsOpenOnUnpaidRestoreAndCloses() {
        val app = AppDriver.start()
        val variants = listOf(
            "onboarding" to "VARIANT_1_ONBOARDING",
            "games_home_paywall_button" to "VARIANT_2_USP_LIST_2_PRODUCTS",
            "level" to "VARIANT_3_TRIAL_INSTRUCTION_V1",
            "test_result" to "VARIANT_4_TEST_RESULT_2_PRODUCT_V1",
        )
        // One driver serves all four variants, so each pass must end on Home before the next
        // request.
        for ((paywallId, variant) in variants) {
            app.activity.openPaywall(request(paywallId, variant))
            app.waitFor(variant) { app.paywall() != null }
            // A second of idle lets the paywall settle before its texts and product rows are read.
            app.idle(1000)
            assertEquals(7, app.paywall()!!.requestId)
            when (variant) {
                "VARIANT_1_ONBOARDING" -> assertTrue(app.shown(), "Next" in app.texts())
                "VARIANT_2_USP_LIST_2_PRODUCTS" -> assertTrue(app.shown(), "CONTINUE" in app.texts())
            }
            // With no products registered for these ids, neither product row is shown.
            assertTrue(app.views().none { it.id == R.id.product_1_view || it.id == R.id.product_1_constraint_layout })

            app.tapId(R.id.restore_text_view)
            app.idle(500)
            // A restore with nothing paid must leave the paywall open.
            assertTrue("$variant closed on an unpaid restore", app.paywall() != null)

            app.tapId(R.id.close_frame_layout)
            app.waitFor("$variant closed") { app.paywall() == null }
            app.await<HomeFragment>()
        }
    }

    @Test
    fun termsAndPrivacyLinksOpenTheirPages() {
        val app = AppDriver.start()
        // Link 0 and link 1 each get a fresh paywall, since both the page and the paywall are
        // closed after each link.
        for (link in 0..1) {
            app.activity.openPaywall(request("onboarding", "VARIANT_1_ONBOARDING"))
            app.waitFor("paywall") { app.paywall() != null }
            val textView = app.views().first { it.id == R.id.terms_and_policy_text_view } as TextView
            val spans = (textView.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
            // The terms text must hold exactly two clickable spans, one per link index.
            assertEquals(2, spans.size)
            spans[link].onClick(textView)
            app.await<WebPageViewerFragment>()
            app.activity.closeWebPageViewer()
            app.idle()
            app.tapId(R.id.close_frame_layout)
            app.await<HomeFragment>()
        }
    }

    @Test
    fun productsSetOnTheBillingStandInShowTheirSavingAndTrialAndPurchaseStaysUnpaid() {
        // The product's price is the last pricing phase's text, and all phases form one
        // subscription offer, in order.
        fun product(sku: String, vararg phases: PricingPhase) = AdaptyPaywallProduct(
            sku, AdaptyPaywallProduct.Price(phases.last().formattedPrice),
            ProductDetails(sku, listOf(ProductDetails.SubscriptionOfferDetails(ProductDetails.PricingPhases(phases.toList()))), null),
        )
        // Amounts are in micros, 4_990_000 being 4.99. The yearly product starts with a free P3D
        // phase, then costs 29.99 per P1Y.
        Adapty.paywallsForTests["games_home_paywall_button"] = AdaptyPaywall(null, listOf(
            product("weekly", PricingPhase("$4.99", 4_990_000, "USD", "P1W")),
            product("yearly", PricingPhase("Free", 0, "USD", "P3D"), PricingPhase("$29.99", 29_990_000, "USD", "P1Y")),
        ))
        val app = AppDriver.start()
        app.activity.openPaywall(request("games_home_paywall_button", "VARIANT_2_USP_LIST_2_PRODUCTS"))
        // 88% agrees with 29.99 set against 52 weekly payments of 4.99, which total 259.48: 29.99
        // / 259.48 ≈ 0.12.
        app.waitFor("products") { "Save 88%" in app.texts() }
        assertTrue(app.shown(), "CONTINUE" in app.texts())

        app.tapId(R.id.product_2_constraint_layout)
        // Picking the second, yearly product shows its P3D phase as a 3-day trial.
        app.waitFor("trial label") { "START YOUR 3-DAY FREE TRIAL" in app.texts() }
        app.tapId(R.id.next_button)
        app.idle(500)
        // The purchase tap must leave the paywall open, since no purchase is paid.
        assertTrue("closed on a refused purchase", app.paywall() != null)
    }
}
