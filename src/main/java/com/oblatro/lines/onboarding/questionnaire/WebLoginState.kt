/*
 * Lists four web login states: enabled, signing in, premium active and disabled.
 */
package com.oblatro.lines.onboarding.questionnaire

enum class WebLoginState {
    ENABLED,
    SIGNING_IN,
    PREMIUM_ACTIVE,
    DISABLED
}
