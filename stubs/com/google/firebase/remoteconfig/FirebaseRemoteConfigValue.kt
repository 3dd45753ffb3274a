// Stand-in for one Firebase Remote Config value (firebase-config is not served).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString() = value
}
