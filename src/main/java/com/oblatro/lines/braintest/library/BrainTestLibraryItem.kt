/*
 * Holds the display data for one library entry; type is the only mutable field.
 */
package com.oblatro.lines.braintest.library

import org.joda.time.DateTime

class BrainTestLibraryItem(
    val brainTestId: String,
    var type: Type,
    val nameResId: Int,
    val previewLargeResId: Int,
    val previewSmallResId: Int,
    val minDurationMinutes: Int,
    val maxDurationMinutes: Int,
    val questionCount: Int,
    val answerCount: Int,
    val hasFreeResult: Boolean,
    val hasReport: Boolean,
    val lastStartTime: DateTime
) {

    /**
     * Example: 3 answers to 12 questions gives 0.25, using float division.
     */
    val testProgress
        get() = answerCount.toFloat() / questionCount;

    enum class Type {
        BANNER,
        CARD
    }
}
