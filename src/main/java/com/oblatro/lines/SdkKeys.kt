/*
 * Compile-time key constants, one per SDK named by each constant; as const val they are inlined
 * wherever they are used.
 */
package com.oblatro.lines

object SdkKeys {
    
    const val AMPLITUDE = "YOUR_AMPLITUDE_API_KEY"
    
    const val GAMEANALYTICS_GAME_KEY = "YOUR_GAMEANALYTICS_GAME_KEY"
    const val GAMEANALYTICS_SECRET_KEY = "YOUR_GAMEANALYTICS_SECRET_KEY"
    
    const val APPS_FLYER = "YOUR_APPSFLYER_DEV_KEY"
    
    const val ADAPTY = "YOUR_ADAPTY_PUBLIC_KEY"
    
    const val APPODEAL = "YOUR_APPODEAL_APP_KEY"
}
