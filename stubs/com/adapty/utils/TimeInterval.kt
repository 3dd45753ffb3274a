// Stand-in for Adapty's time interval (the Adapty SDK is not served).
package com.adapty.utils

class TimeInterval private constructor() {
    companion object {
        @JvmStatic
        fun seconds(seconds: Int) = TimeInterval()
    }
}
