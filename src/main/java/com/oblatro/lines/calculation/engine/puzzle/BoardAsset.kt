/*
 * Holds a count, a time limit and the answer slabs.
 */
package com.oblatro.lines.calculation.engine.puzzle

internal data class BoardAsset(
    val equationsCount: Int = 0,
    val equationTimeLimit: Long = 0L,
    val answerSlabs: List<AnswerSlab> = emptyList()
)
