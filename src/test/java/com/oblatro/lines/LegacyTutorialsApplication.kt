/*
 * Turns on the tutorial flags of the original three games through remote-config defaults, set
 * before the base application starts.
 */
package com.oblatro.lines

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app on a run where remote config turns the original Lines games' tutorials on. The app sets
 * no default for these flags, and their coordinators read them once, when they are made: so the
 * values are there before the application makes them.
 */
class LegacyTutorialsApplication : HostLinesApplication() {
    override fun onCreate() {
        // (1..3) produces the keys lines_1_tutorial_enabled through lines_3_tutorial_enabled, each
        // mapped to true.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync((1..3).associate { "lines_${it}_tutorial_enabled" to true })
        super.onCreate()
    }
}
