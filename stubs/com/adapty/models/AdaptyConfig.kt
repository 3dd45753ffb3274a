// Stand-in for Adapty's activation settings (the Adapty SDK is not served).
package com.adapty.models

class AdaptyConfig private constructor() {
    class Builder(apiKey: String) {
        /**
         * Builds an empty config and drops the API key, which Adapty's builder keeps.
         */
        fun build() = AdaptyConfig()
    }
}
