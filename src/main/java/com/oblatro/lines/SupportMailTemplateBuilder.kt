/*
 * Builds a support email whose body puts the given message first, then a separator line with
 * device name, a fixed app version, the Android version and, when set, the profile id. As a
 * singleton, a profile id set once is used by every later build.
 */
package com.oblatro.lines

import android.os.Build
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupportMailTemplateBuilder @Inject constructor() {

    var adaptyProfileId: String? = null

    fun build(subject: String, message: String): SupportMailTemplate {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // Skips the manufacturer when the model already starts with it, ignoring case;
        // manufacturer "acme" with model "X1" gives "Acme X1".
        val deviceName = if (model.startsWith(manufacturer, ignoreCase = true)) {
            model.capitalize(Locale.getDefault())
        } else {
            manufacturer.capitalize(Locale.getDefault()) + " " + model
        }

        // For example, release "14" with SDK 34 gives "14 (API level 34)".
        val androidVersion = Build.VERSION.RELEASE + " (API level " + Build.VERSION.SDK_INT + ")"

        val bodyBuilder = StringBuilder()
            .append(message).append('\n').append('\n').append('\n')
            .append("------").append('\n')
            .append("Device: ").append(deviceName).append('\n')
            .append("App version: ").append("1.37.4 (287)").append('\n')
            .append("Android version: ").append(androidVersion).append('\n')

        // The ID line appears only when adaptyProfileId is non-null.
        adaptyProfileId?.let {
            bodyBuilder
                .append("ID: ").append(it).append('\n')
        }

        return SupportMailTemplate(
            email = "support@mail.example",
            subject = subject,
            body = bodyBuilder.toString(),
        )
    }
}
