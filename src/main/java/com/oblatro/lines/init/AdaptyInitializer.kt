/*
 * Sets up the Adapty purchase SDK and links it with the analytics SDKs' identifiers. init turns
 * Adapty logging off, activates Adapty and registers a bundled fallback asset. It then installs a
 * profile listener that keeps PurchaseCoordinator and SupportMailTemplateBuilder in step with each
 * profile update. Amplitude's device-id callback and Firebase's app-instance-id lookup complete
 * asynchronously and each forward their identifiers to Adapty, so these arrive after init returns
 * and in no fixed order.
 */
package com.oblatro.lines.init

import android.content.Context
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.FileLocation
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblatro.lines.SupportMailTemplateBuilder
import com.oblatro.lines.purchase.PurchaseCoordinator
import com.oblatro.lines.utils.Initializable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdaptyInitializer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val purchaseCoordinator: PurchaseCoordinator,
    private val supportMailTemplateBuilder: SupportMailTemplateBuilder,
) : Initializable {
    override fun init() {
        Adapty.setLogLevel(AdaptyLogLevel.NONE)

        val config = AdaptyConfig.Builder("YOUR_ADAPTY_PUBLIC_SDK_KEY")
            .build()
        Adapty.activate(context, config)
        // The path is relative to the app's assets folder, so the JSON file must ship under
        // assets/adapty.
        Adapty.setFallback(FileLocation.fromAsset(ADAPTY_FALLBACK_ASSET_PATH))

        // Runs on every profile update, so the access levels and the stored profile id are always
        // refreshed together from the same profile.
        Adapty.setOnProfileUpdatedListener { profile ->
            purchaseCoordinator.applyAdaptyAccessLevels(profile)
            supportMailTemplateBuilder.adaptyProfileId = profile.profileId
        }

        Amplitude.getInstance().setDeviceIdCallback { amplitudeDeviceId ->
            updateAdaptyProfile(amplitudeDeviceId)
        }

        FirebaseAnalytics.getInstance(context).appInstanceId.addOnSuccessListener { appInstanceId ->
            appInstanceId?.let {
                // A null instance id is skipped, and the empty callback ignores whatever result
                // Adapty reports.
                Adapty.setIntegrationIdentifier(ADAPTY_INTEGRATION_FIREBASE_APP_INSTANCE_ID, appInstanceId) {}
            }
        }
    }

    private fun updateAdaptyProfile(amplitudeDeviceId: String) {
        val amplitudeUserId = Amplitude.getInstance().userId
        // When Amplitude has no user id, the literal text "null" is sent rather than skipping the
        // call.
        Adapty.setIntegrationIdentifier(ADAPTY_INTEGRATION_AMPLITUDE_USER_ID, amplitudeUserId ?: "null") {}
        Adapty.setIntegrationIdentifier(ADAPTY_INTEGRATION_AMPLITUDE_DEVICE_ID, amplitudeDeviceId) {}
    }

    private companion object {
        private const val ADAPTY_FALLBACK_ASSET_PATH = "adapty/adapty_fallback.json"
        private const val ADAPTY_INTEGRATION_AMPLITUDE_USER_ID = "amplitude_user_id"
        private const val ADAPTY_INTEGRATION_AMPLITUDE_DEVICE_ID = "amplitude_device_id"
        private const val ADAPTY_INTEGRATION_FIREBASE_APP_INSTANCE_ID = "firebase_app_instance_id"
    }
}
