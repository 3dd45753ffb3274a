/*
 * Gets services ready before LinesApplication.onCreate runs. The order matters, because each step
 * must be in place before the application's own start reads it.
 */
package com.oblatro.lines

import com.drasafen.lib.DrasaFen
import com.drasafen.server.DrasaFenServer
import com.google.firebase.FirebaseApp
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app as Robolectric hosts it. Robolectric installs no content providers, so it does here what
 * the manifest's FirebaseInitProvider does on a device before the application starts. DrasaFen's
 * web service can't be reached from here: it is pointed at its local stand-in, which knows no user.
 * Frames come with the looper's clock, as on a device: an endless animation (the challenge
 * speedometer) would otherwise move the clock on inside every idle.
 */
open class HostLinesApplication : LinesApplication() {
    override fun onCreate() {
        ShadowChoreographer.setPaused(true)
        FirebaseApp.initializeApp(this)
        // The base URL is set and the server reset before super.onCreate, so the application
        // starts against the local server.
        DrasaFen.baseUrl = DrasaFenServer.start()
        DrasaFenServer.reset()
        super.onCreate()
    }
}
