/*
 * Holds a finished test's score and its correct and wrong answer counts, mapped by Gson to
 * snake_case JSON keys.
 */
package com.oblatro.lines.braintest.generaliq

import com.google.gson.annotations.SerializedName

class GeneralIqTestReport(
    @SerializedName("score")
    val score: Int,
    @SerializedName("correct_answer_count")
    val correctAnswerCount: Int,
    @SerializedName("wrong_answer_count")
    val wrongAnswerCount: Int
)
