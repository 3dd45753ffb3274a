// Stand-in for Firebase Remote Config settings (firebase-config is not served).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        var minimumFetchIntervalInSeconds = 0L

        /**
         * Builds without the interval; the real settings keep it.
         */
        fun build() = FirebaseRemoteConfigSettings()
    }
}
