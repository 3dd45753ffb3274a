// Stand-in for Adapty's error codes (the Adapty SDK is not served): the codes the app tells apart.
package com.adapty.errors

enum class AdaptyErrorCode {
    USER_CANCELED,
    SERVER_ERROR,
    AUTHENTICATION_ERROR,
    BAD_REQUEST,
    REQUEST_FAILED,
    BILLING_SERVICE_TIMEOUT,
    BILLING_NETWORK_ERROR,
}
