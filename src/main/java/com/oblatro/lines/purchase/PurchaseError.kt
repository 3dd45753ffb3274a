package com.oblatro.lines.purchase

/**
 * Classifies a failed purchase as no premium, no connection or other.
 */
enum class PurchaseError {

    NO_PREMIUM,
    NO_CONNECTION,
    OTHER

}
