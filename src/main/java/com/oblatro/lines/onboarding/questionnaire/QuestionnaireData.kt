/*
 * Mutable questionnaire answers; the improvement-area set keeps insertion order without
 * duplicates.
 */
package com.oblatro.lines.onboarding.questionnaire

class QuestionnaireData {
    var gender: String = ""
    var ageBucket: String = "age_under_13"
    var primaryGoal: String = ""
    val improvementAreaSet: MutableSet<String> = linkedSetOf()
}
