/*
 * String keys for the age ranges; the picker fragment produces them and the view model maps them
 * to analytics labels.
 */
package com.oblatro.lines.onboarding.questionnaire

object AgeBuckets {
    const val AGE_UNDER_13 = "age_under_13"
    const val AGE_13_17 = "age_13_17"
    const val AGE_18_24 = "age_18_24"
    const val AGE_25_34 = "age_25_34"
    const val AGE_35_44 = "age_35_44"
    const val AGE_45_60 = "age_45_60"
    const val AGE_OVER_60 = "age_over_60"
}
