/*
 * Selects how the game starts, with ids defaulting to -1.
 */
package com.oblatro.lines.equivalent

class EquivalentQuickStartInfo(
    val mode: Mode,
    val levelId: Long = -1L,
    val puzzleId: Long = -1L
) {
    enum class Mode {
        FIRST_PUZZLE,
        LEVEL_LIST,
        DEMO,
    }
}
