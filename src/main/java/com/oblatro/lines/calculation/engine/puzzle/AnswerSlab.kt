/*
 * Pairs an answer's text with a flag marking it correct.
 */
package com.oblatro.lines.calculation.engine.puzzle

internal data class AnswerSlab(
    val value: String,
    val isCorrect: Boolean
)
