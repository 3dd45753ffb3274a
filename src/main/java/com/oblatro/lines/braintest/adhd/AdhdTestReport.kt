/*
 * Result of the questionnaire, serialized by Gson under snake_case keys: a severity level, a
 * dominant type, and the two group shares of the total score.
 */
package com.oblatro.lines.braintest.adhd

import com.google.gson.annotations.SerializedName

class AdhdTestReport(
        @SerializedName("adhd_signs")
        val adhdSigns: AdhdSigns,
        @SerializedName("adhd_type")
        val adhdType: AdhdType,
        @SerializedName("inattention_fraction")
        val inattentionFraction: Float,
        @SerializedName("hyperactivity_fraction")
        val hyperactivityFraction: Float
) {
    enum class AdhdSigns {
        NO, MILD, MODERATE, SEVERE
    }

    enum class AdhdType {
        INATTENTIVE, HYPERACTIVE, COMBINED
    }
}
