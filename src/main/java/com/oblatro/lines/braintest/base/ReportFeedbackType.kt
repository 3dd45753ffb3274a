/*
 * A feedback rating with three levels, from negative to positive.
 */
package com.oblatro.lines.braintest.base

enum class ReportFeedbackType {
    NEGATIVE,
    NEUTRAL,
    POSITIVE
}
