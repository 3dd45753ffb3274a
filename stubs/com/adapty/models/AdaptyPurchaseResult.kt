// Stand-in for the outcome of an Adapty purchase (the Adapty SDK is not served).
package com.adapty.models

sealed class AdaptyPurchaseResult {
    class Success(val profile: AdaptyProfile) : AdaptyPurchaseResult()
    object Pending : AdaptyPurchaseResult()
    object UserCanceled : AdaptyPurchaseResult()
}
