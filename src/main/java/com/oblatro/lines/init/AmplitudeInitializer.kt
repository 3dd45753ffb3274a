/*
 * Initializes the shared Amplitude client with the key read from string resources, then enables
 * foreground tracking on the Application, so sessions follow the app entering and leaving the
 * foreground.
 */
package com.oblatro.lines.init

import android.app.Application
import android.content.Context
import com.amplitude.api.Amplitude
import com.oblatro.lines.R
import com.oblatro.lines.utils.Initializable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AmplitudeInitializer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val application: Application,
) : Initializable {
    override fun init() {
        Amplitude.getInstance().apply {
            initialize(context, context.getString(R.string.amplitude_sdk_key))

            enableForegroundTracking(application)
        }
    }
}
