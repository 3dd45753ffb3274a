// Stand-in for Adapty's log levels (the Adapty SDK is not served).
package com.adapty.utils

enum class AdaptyLogLevel {
    NONE,
}
