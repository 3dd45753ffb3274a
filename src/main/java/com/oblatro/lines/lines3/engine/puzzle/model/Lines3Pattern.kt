/*
 * Holds connections as ordered index pairs with alpha and progress values, and checks whether a
 * given connection is present.
 */
package com.oblatro.lines.lines3.engine.puzzle.model

import kotlin.Pair

data class Lines3Pattern(
    val lines: List<Pair<Int, Int>> = arrayListOf(),
    val alpha: Float = 1f,
    val progress: Float = 0f
) {
    /**
     * Matches the ordered pair exactly; with includeReverse, (2,5) also matches a stored (5,2).
     */
    fun checkConnections(
        line: Pair<Int, Int>,
        includeReverse: Boolean = false
    ): Boolean {
        return when {
            lines.contains(line) -> true
            includeReverse -> lines.contains(Pair(line.second, line.first))
            else -> false
        }
    }
}
