/*
 * Wraps a report of any type with unlock and feedback-visibility flags.
 */
package com.oblatro.lines.braintest.base

class TestReportExtended<T>(
        val report: T
) {
    var scoreUnlocked: Boolean = false
    var feedbackSectionVisible: Boolean = true
}
