package com.oblatro.lines.purchase

/**
 * Reports a purchase outcome, and both flags are false when omitted.
 */
class PurchaseResult(
    val success: Boolean
    = false,
    val trialStarted: Boolean
    = false
)
