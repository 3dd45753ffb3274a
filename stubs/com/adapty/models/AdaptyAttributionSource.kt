// Stand-in for Adapty's attribution sources (the Adapty SDK is not served).
package com.adapty.models

enum class AdaptyAttributionSource {
    APPSFLYER,
}
