// Stand-in for Adapty's fallback file location (the Adapty SDK is not served).
package com.adapty.utils

class FileLocation private constructor() {
    companion object {
        @JvmStatic
        fun fromAsset(path: String) = FileLocation()
    }
}
