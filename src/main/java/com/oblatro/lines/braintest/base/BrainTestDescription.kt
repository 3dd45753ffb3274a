/*
 * Describes one test for display: its id, Android resource ids for the name, previews, description
 * texts and three promise icon/text pairs, plus the duration bounds in minutes, the question count
 * and whether a timer is used.
 */
package com.oblatro.lines.braintest.base

data class BrainTestDescription(
        val id: String,
        val nameResId: Int,
        val previewLargeResId: Int,
        val previewSmallResId: Int,
        val descriptionHeaderResId: Int,
        val minDurationMinutes: Int,
        val maxDurationMinutes: Int,
        val timerEnabled: Boolean,
        val questionCount: Int,
        val descriptionTextSection1ResId: Int,
        val descriptionTextSection2ResId: Int,
        val promise1IconResId: Int,
        val promise1TextResId: Int,
        val promise2IconResId: Int,
        val promise2TextResId: Int,
        val promise3IconResId: Int,
        val promise3TextResId: Int
)
