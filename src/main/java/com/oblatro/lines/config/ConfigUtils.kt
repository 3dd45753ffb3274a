/*
 * Reads the ANDROID_ID string from the system's secure settings through the given context's
 * content resolver, for callers that need a device-bound identifier.
 */
package com.oblatro.lines.config

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object ConfigUtils {
    /**
     * The device's ANDROID_ID: fixed per app signing key, user and device until a factory reset.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
