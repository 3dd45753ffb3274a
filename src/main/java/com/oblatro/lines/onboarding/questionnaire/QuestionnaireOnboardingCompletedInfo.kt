/*
 * Holds a gender, a primary goal and a list of improvement areas.
 */
package com.oblatro.lines.onboarding.questionnaire

class QuestionnaireOnboardingCompletedInfo (
    val gender: String,
    val primaryGoal: String,
    val improvementAreaList: List<String>
)
