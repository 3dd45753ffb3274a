package com.oblatro.lines.braintest.base

/**
 * [remainingTime] is -1 when not set
 */
class QuestionnaireProgressData {
    /**
     * Index and count both start at 0.
     */
    var questionIndex: Int = 0
    var questionCount: Int = 0
    var remainingTime: Long = -1
}
