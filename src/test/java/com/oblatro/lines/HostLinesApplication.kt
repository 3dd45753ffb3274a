package com.oblatro.lines

import com.google.firebase.FirebaseApp

/**
 * The app as Robolectric hosts it. Robolectric installs no content providers, so it does here what
 * the manifest's FirebaseInitProvider does on a device before the application starts.
 */
class HostLinesApplication : LinesApplication() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
