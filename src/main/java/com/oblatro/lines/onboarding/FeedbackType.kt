/*
 * Outcome of one tutorial puzzle attempt, sent once per engine event.
 */
package com.oblatro.lines.onboarding

enum class FeedbackType {

    SUCCESS,
    FAILURE
}
