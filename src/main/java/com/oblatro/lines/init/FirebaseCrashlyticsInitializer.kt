/*
 * Turns Crashlytics crash collection on explicitly when the app's initializers run.
 */
package com.oblatro.lines.init

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.oblatro.lines.utils.Initializable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseCrashlyticsInitializer @Inject constructor() : Initializable {
    override fun init() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
