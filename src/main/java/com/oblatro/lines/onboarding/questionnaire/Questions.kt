/*
 * String keys for the gender, age, primary goal and improvement areas questions.
 */
package com.oblatro.lines.onboarding.questionnaire

object Questions {
    const val GENDER = "gender"
    const val AGE = "age"
    const val PRIMARY_GOAL = "primary_goal"
    const val IMPROVEMENT_AREAS = "improvement_areas"
}
