// Stand-in for Adapty's error (the Adapty SDK is not served).
package com.adapty.errors

class AdaptyError(
    val adaptyErrorCode: AdaptyErrorCode,
    message: String,
) : Exception(message)
