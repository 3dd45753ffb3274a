/*
 * Turns on Crashlytics crash collection when init() is called through the Initializable contract,
 * with one shared singleton instance.
 */
package com.oblatro.lines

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
