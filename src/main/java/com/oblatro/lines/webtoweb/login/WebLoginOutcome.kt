/*
 * Lists the two login outcomes that the outcome fragment displays.
 */
package com.oblatro.lines.webtoweb.login

enum class WebLoginOutcome {
    SUBSCRIPTION_ACTIVE,
    SUBSCRIPTION_INACTIVE,
}
