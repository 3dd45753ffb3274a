/*
 * Holds parsed template ranges and, for each gap between them, the allowed operators.
 */
package com.oblatro.lines.calculation.engine

data class EquationParsedResult(
    val possibleValues: List<Pair<Int, Int>>,
    val possibleActions: List<List<EquationAction>>
)
