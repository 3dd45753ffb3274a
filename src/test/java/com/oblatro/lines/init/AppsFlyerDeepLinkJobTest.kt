/*
 * Registers an active web user on the test server, starts the app, then hands AppsFlyer a deep
 * link carrying that user's id. The test waits for the web account coordinator to report an active
 * subscription. It then checks that the server holds an adapty_profile_id for the user and that
 * the coordinator records the deep link as the trigger.
 */
package com.oblatro.lines.init

import android.content.Intent
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import com.drasafen.server.DrasaFenServer
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A deep link with a web user's id activates the web subscription through the listener that the app's start subscribes (AppsFlyerInitializer). */
@RunWith(RobolectricTestRunner::class)
class AppsFlyerDeepLinkJobTest {

    @Test
    fun deepLinkActivatesTheWebUser() {
        // Added before the app starts, so the link refers to a user who already exists and is
        // active.
        DrasaFenServer.addUser("cy@example.com", "user-20", "active")
        val app = AppDriver.start()
        val application = app.activity.application as LinesApplication

        AppsFlyerLib.getInstance().performOnDeepLinking(
            Intent(Intent.ACTION_VIEW, Uri.parse("lines://web?deep_link_value=user-20")), app.activity
        )
        app.waitFor("web subscription active") { application.webAccountCoordinator.subscriptionActiveObservable.blockingFirst() }
        assertEquals(true, DrasaFenServer.properties("user-20").containsKey("adapty_profile_id"))
        assertEquals(true, application.webAccountCoordinator.deepLinkTriggered)
    }
}
