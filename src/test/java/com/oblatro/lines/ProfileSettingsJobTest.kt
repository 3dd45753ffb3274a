/*
 * Drives the profile and settings screens end to end through AppDriver. Progress is changed
 * through the application's own user-progress objects, reached by reflection, and the profile
 * texts are watched until they follow. Web pages are checked by the URL their WebView loads and by
 * feeding its client a failed load. Mail and rating intents are read from the activity's started
 * intents. The subscription tests start a local web service on the port of the app's configured
 * base URL, then register and activate a token before opening settings.
 */
package com.oblatro.lines

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.oblatro.lines.dailyreward.DailyRewardDialogFragment
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameDaoProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.home.ProfileFragment
import com.oblatro.lines.webtowebservice.WebToWebService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile, its settings, the legal pages, support mail, the web subscription and the dev console. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsJobTest {

    /**
     * Runs after every test, including those that never start the service.
     */
    @After
    fun stopWebService() = WebToWebService.stop()

    private fun openSettings(app: AppDriver) {
        app.tapText("Profile")
        app.await<ProfileFragment>()
        app.tapId(R.id.settings_frame_layout)
        app.await<SettingsFragment>()
    }

    private fun isShown(app: AppDriver, id: Int) = app.views().any { it.id == id }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    @Test
    fun profileShowsStreakAndProgressOfTheGamesPlayed() {
        val app = AppDriver.start()
        app.tapText("Profile")
        app.await<ProfileFragment>()
        app.waitFor("a first day without progress") { app.texts().containsAll(listOf("1 Day", "0 %", "Memory - 0%")) }
        assertFalse("no buttons it does not wire", isShown(app, R.id.add_coins_button) || isShown(app, R.id.unlock_games_button))

        // Every puzzle of the memory games is marked solved through the game DAOs the program uses.
        val userProgressProvider = (app.activity.application as LinesApplication).userProgressProvider
        val gameDaoProvider = userProgressProvider.field<GameDaoProvider>("gameDaoProvider")
        val catalogs = userProgressProvider.field<GameCatalogProviderProvider>("gameCatalogProviderProvider")
        offMainThread {
            for (gameType in listOf(GameType.MEMORY_ECLIPSE, GameType.SEQUENCE)) {
                // For each game, all puzzle ids from every level of its catalog are flattened into
                // one list and marked solved in a single call.
                gameDaoProvider[gameType].markPuzzleListSolved(catalogs.get(gameType).gameCatalog.levels.flatMap { it.puzzleIdList })
            }
        }

        app.waitFor("memory games solved") { app.texts().contains("Memory - 100%") }
        assertTrue(app.texts().containsAll(listOf("1 Day", "Logic - 0%", "Math - 0%")))
        // Once memory is solved, the overall figure is no longer 0 %, while logic and math stay at
        // 0%.
        assertFalse(app.texts().contains("0 %"))
    }

    @Test
    fun settingsOpenLegalPagesSupportAndRating() {
        val app = AppDriver.start()
        openSettings(app)
        assertFalse("no web subscription, no manage row", isShown(app, R.id.manage_subscription_constraint_layout))
        assertFalse("no rows it does not wire", isShown(app, R.id.test_console_constraint_layout) || isShown(app, R.id.web_login_constraint_layout))

        for ((row, url) in listOf(
            R.id.privacy_constraint_layout to "https://lines.example/privacy-policy",
            R.id.terms_of_use_constraint_layout to "https://lines.example/terms-of-use"
        )) {
            app.tapId(row)
            val page = app.await<WebPageViewerFragment>()
            val webView = page.requireView().findViewById<WebView>(R.id.content_web_view)
            // lastLoadedUrl records what was passed to the WebView, so this checks that the row
            // opened the right page without any content loading.
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            // There is no network here: the web view reports the failed load and the page shows its error state.
            shadowOf(webView).webViewClient.onReceivedError(webView, request(url), object : WebResourceError() {
                override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
                override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
            })
            app.idle()
            assertTrue(isShown(app, R.id.no_internet_constraint_layout))
            app.tapId(R.id.back_frame_layout)
            app.await<SettingsFragment>()
        }

        app.tapId(R.id.support_constraint_layout)
        // nextStartedActivity removes the intent it returns, so the read after the rating tap sees
        // that tap's intent, not the mail one.
        val mail = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:support@mail.example"), mail.data)

        app.tapId(R.id.rate_us_constraint_layout)
        assertEquals(Uri.parse("market://details?id=com.oblatro.lines"), shadowOf(app.activity).nextStartedActivity.data)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun activeWebSubscriptionIsCancelledFromSettings() {
        val app = AppDriver.start()
        // The port is taken from the app's own base URL string, so the app's requests reach this
        // service.
        WebToWebService.start(Uri.parse(app.activity.getString(R.string.web_to_web_base_url)).port)
        WebToWebService.addSubscription("web-token", "2027-12-31")
        (app.activity.application as LinesApplication).webToWebCoordinator.activateSubscription("web-token")
        openSettings(app)
        // This is waited for because the row appears only once the active subscription has reached
        // the settings screen.
        app.waitFor("manage subscription row") { isShown(app, R.id.manage_subscription_constraint_layout) }

        app.tapId(R.id.manage_subscription_constraint_layout)
        app.await<ManageSubscriptionDialogFragment>()
        app.tapId(R.id.cancel_button)
        app.await<CancelSubscriptionDialogFragment>()
        app.tapId(R.id.unsubscribe_button)
        app.await<CancelSubscriptionSuccessDialogFragment>()
        app.tapId(R.id.ok_button)

        app.waitFor("dialogs closed, row hidden") {
            // Both must hold: the manage sheet is gone and the row is hidden once the subscription
            // is cancelled.
            app.fragment<ManageSubscriptionDialogFragment>() == null && !isShown(app, R.id.manage_subscription_constraint_layout)
        }
    }

    @Test
    fun failedCancellationKeepsTheSubscription() {
        val app = AppDriver.start()
        WebToWebService.start(Uri.parse(app.activity.getString(R.string.web_to_web_base_url)).port)
        WebToWebService.addSubscription("web-token", "2027-12-31")
        (app.activity.application as LinesApplication).webToWebCoordinator.activateSubscription("web-token")
        openSettings(app)
        app.waitFor("manage subscription row") { isShown(app, R.id.manage_subscription_constraint_layout) }
        app.tapId(R.id.manage_subscription_constraint_layout)
        // No await is needed here, because tapId itself waits until the cancel button is shown.
        app.tapId(R.id.cancel_button)
        // The service can no longer be reached.
        WebToWebService.stop()
        // With the service stopped, this request fails, and the failure dialog follows instead of
        // the success one.
        app.tapId(R.id.unsubscribe_button)

        app.await<CancelSubscriptionFailureDialogFragment>()
        assertNull(app.fragment<CancelSubscriptionSuccessDialogFragment>())
        app.tapId(R.id.ok_button)
        // After OK, the close icon is tapped so that settings is shown again.
        app.tapId(R.id.close_image_view)
        app.await<SettingsFragment>()
        assertTrue(isShown(app, R.id.manage_subscription_constraint_layout))
    }

    @Test
    fun devConsoleTriggersTheDailyReward() {
        val app = AppDriver.start()
        assertNull(app.fragment<DailyRewardDialogFragment>())
        // Opened by calling the activity directly, since settings does not show the console row.
        app.activity.openDevConsole()
        app.await<DevConsoleFragment>()
        app.tapId(R.id.trigger_daily_reward_button)
        app.await<DailyRewardDialogFragment>()
    }
}
