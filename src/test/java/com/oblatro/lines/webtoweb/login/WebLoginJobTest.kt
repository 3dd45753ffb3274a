/*
 * Tests web login against DrasaFenServer. Each test registers its users on the server first,
 * starts the app, and submits an e-mail on the login form that the activity opens for a "settings"
 * request. The result is read from the outcome screen, the e-mail field's error and the state of
 * the continue button. An active subscription must also leave an adapty_profile_id property on the
 * server's user and turn on the web account coordinator's subscription flag.
 */
package com.oblatro.lines.webtoweb.login

import com.drasafen.server.DrasaFenServer
import com.google.android.material.textfield.TextInputLayout
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.StartWebLoginRequest
import com.oblatro.lines.home.HomeFragment
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Web login through WebToWebCoordinator and DrasaFen, whose service is the local stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebLoginJobTest {

    private fun AppDriver.submit(email: String) {
        activity.openWebLogin(StartWebLoginRequest("settings"))
        await<WebLoginFormFragment>()
        (views().first { it.id == R.id.email_text_input_edit_text } as EditText).setText(email)
        idle()
        tapText("Continue")
    }

    /**
     * The error shown under the e-mail field, or null when it shows none.
     */
    private fun AppDriver.emailError() =
        (views().first { it.id == R.id.email_text_input_layout } as TextInputLayout).error?.toString()

    @Test
    fun activeWebSubscriptionLogsInAndIsLinkedToTheBillingProfile() {
        DrasaFenServer.addUser("ann@example.com", "user-17", "active")
        val app = AppDriver.start()
        app.submit("ann@example.com")
        app.await<WebLoginOutcomeFragment>()
        assertNotNull(app.findText(app.activity.getString(R.string.your_premium_access_is_activated)))
        // The link is checked on the server's side: the user's properties must gain an
        // adapty_profile_id key.
        assertTrue(DrasaFenServer.properties("user-17").containsKey("adapty_profile_id"))
        val application = app.activity.application as LinesApplication
        app.waitFor("web subscription active") { application.webAccountCoordinator.subscriptionActiveObservable.blockingFirst() }

        app.tapText("Continue")
        app.waitFor("login closed") { app.fragment<WebLoginFragment>() == null }
        app.await<HomeFragment>()
    }

    @Test
    fun unknownUserIsRefusedOnTheForm() {
        val app = AppDriver.start()
        app.submit("nobody@example.com")
        // An address the server does not know is refused on the form itself, with the same message
        // as a malformed one and with Continue disabled.
        app.waitFor("e-mail error") { app.emailError() != null }
        assertEquals(app.activity.getString(R.string.please_make_sure_your_email_is_correct), app.emailError())
        assertFalse(app.views().first { it.id == R.id.continue_button }.isEnabled)
    }

    @Test
    fun inactiveSubscriptionShowsItsOutcome() {
        // Set up the same way as the active user; only the "canceled" status changes the outcome
        // text.
        DrasaFenServer.addUser("bob@example.com", "user-18", "canceled")
        val app = AppDriver.start()
        app.submit("bob@example.com")
        app.await<WebLoginOutcomeFragment>()
        assertNotNull(app.findText(app.activity.getString(R.string.your_subscription_is_no_longer_active)))
    }

    @Test
    fun malformedEmailIsRefusedByTheForm() {
        // The user is registered, so the refusal can come only from the form's own check of the
        // address. The error is therefore read at once, with no wait.
        DrasaFenServer.addUser("ann@example", "user-19", "active")
        val app = AppDriver.start()
        app.submit("ann@example")
        assertEquals(app.activity.getString(R.string.please_make_sure_your_email_is_correct), app.emailError())
        assertFalse(app.views().first { it.id == R.id.continue_button }.isEnabled)
        // One second later the form is still shown, so no outcome screen replaced it.
        app.idle(1000)
        assertNotNull(app.fragment<WebLoginFormFragment>())
    }
}
