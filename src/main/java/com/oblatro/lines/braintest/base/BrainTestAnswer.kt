/*
 * Holds one stored answer string for a single question of a test.
 */
package com.oblatro.lines.braintest.base

class BrainTestAnswer (
    val testId: String,
    val questionId: Int,
    val answer: String
)
