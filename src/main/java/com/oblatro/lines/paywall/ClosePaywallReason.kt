/*
 * Two reasons reported when a paywall closes: cancel or success.
 */
package com.oblatro.lines.paywall

enum class ClosePaywallReason {
    CANCEL,
    SUCCESS
}
