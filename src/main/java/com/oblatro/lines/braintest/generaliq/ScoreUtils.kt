/*
 * Maps a score to the highlight color that ScoreComparisonView applies to its marker, label and
 * dot: below 71 is red, 71 to 110 is yellow, and 111 and above is green.
 */
package com.oblatro.lines.braintest.generaliq

import android.graphics.Color

object ScoreUtils {

    private val RED_500 = Color.parseColor("#DE1445")
    private val YELLOW_500 = Color.parseColor("#F5BF00")
    private val GREEN_500 = Color.parseColor("#27C71A")

    fun getHighlightColor(score: Int): Int {
        return when {
            score < 71 -> RED_500
            score < 111 -> YELLOW_500
            else -> GREEN_500
        }
    }
}
