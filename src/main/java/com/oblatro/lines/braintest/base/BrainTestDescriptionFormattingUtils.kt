/*
 * Turns test description numbers into localized strings through Android format resources.
 */
package com.oblatro.lines.braintest.base

import android.content.Context

object BrainTestDescriptionFormattingUtils {
    fun formatDuration(
            context: Context,
            minDurationMinutes: Int,
            maxDurationMinutes: Int
    ): String {
        // Equal bounds print one value, so 10 and 10 use the fixed format with 10, while 5 and 10
        // use the range format with both numbers.
        return if (minDurationMinutes == maxDurationMinutes) {
            context.getString(R.string.duration_fixed_format, minDurationMinutes)
        } else {
            context.getString(R.string.duration_range_format, minDurationMinutes, maxDurationMinutes)
        }
    }

    fun formatQuestionCount(context: Context, questionCount: Int): String {
        return context.getString(R.string.question_count_format, questionCount)
    }
}
