// Stand-in for Firebase Remote Config (not served): holds the defaults the app sets and serves them; no server values exist.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {
    private val defaults: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * The settings are dropped here; the real call keeps them, such as the minimum fetch interval.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> =
        Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** There is no server to fetch from, so nothing new is activated: completes with false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** A key with no value gives false. */
    fun getBoolean(key: String): Boolean = defaults[key] == "true"

    /** A key with no value gives "". */
    fun getString(key: String): String = defaults[key] ?: ""

    /** A key with no value, or one that is not a whole number, gives 0. */
    fun getLong(key: String): Long = defaults[key]?.toLongOrNull() ?: 0L

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValues { FirebaseRemoteConfigValue(it.value) }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
