package com.oblatro.lines

object DebugConfiguration {

    /**
     * Compile-time constant, so checks against it are fixed at build time.
     */
    const val CHALLENGE_HOME_CARD_FORCED = false

    /**
     * Log analytics events and user properties
     */
    val ANALYTICS_DEBUG_LOGGING_ENABLED: Boolean = false
}
