/*
 * Holds the answer string given to one numbered question of a test.
 */
package com.oblatro.lines.database.entities

data class BrainTestAnswerEntity(
    val testId: String,
    val questionId: Int,
    val answer: String,
)
