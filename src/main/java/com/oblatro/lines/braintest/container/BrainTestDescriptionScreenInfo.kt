/*
 * Immutable view state for the description screen. It passes the description's resource ids and
 * counts straight through, and decides which main button to show from the progress, report and
 * unlock flags.
 */
package com.oblatro.lines.braintest.container

import com.oblatro.lines.braintest.base.BrainTestDescription

class BrainTestDescriptionScreenInfo(
        private val description: BrainTestDescription,
        val aboutSectionExpanded: Boolean,
        val testInProgress: Boolean,
        val hasTestReport: Boolean,
        val score: Int?,
        val reportUnlocked: Boolean
) {

    val nameResId: Int get() = description.nameResId

    val descriptionHeaderResId: Int get() = description.descriptionHeaderResId

    val minDurationMinutes: Int get() = description.minDurationMinutes

    val maxDurationMinutes: Int get() = description.maxDurationMinutes

    val questionCount: Int get() = description.questionCount

    val descriptionTextSection1ResId: Int get() = description.descriptionTextSection1ResId

    val descriptionTextSection2ResId: Int get() = description.descriptionTextSection2ResId

    val promise1IconResId: Int get() = description.promise1IconResId

    val promise1TextResId: Int get() = description.promise1TextResId

    val promise2IconResId: Int get() = description.promise2IconResId

    val promise2TextResId: Int get() = description.promise2TextResId

    val promise3IconResId: Int get() = description.promise3IconResId

    val promise3TextResId: Int get() = description.promise3TextResId

    /**
     * False when the report was blank or had no score field.
     */
    val hasScore get() = score != null

    /**
     * Progress takes precedence: testInProgress with a saved report still gives CONTINUE_TEST. A
     * report alone gives RETAKE_TEST when unlocked and GET_RESULTS when locked. Neither flag gives
     * START_TEST.
     */
    val mainActionType: MainActionType get() = when {
        testInProgress -> MainActionType.CONTINUE_TEST
        hasTestReport -> when {
            reportUnlocked -> MainActionType.RETAKE_TEST
            else -> MainActionType.GET_RESULTS
        }
        else -> MainActionType.START_TEST
    }

    enum class MainActionType {
        START_TEST,
        CONTINUE_TEST,
        RETAKE_TEST,
        GET_RESULTS
    }
}
