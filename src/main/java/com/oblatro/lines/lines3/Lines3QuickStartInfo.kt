/*
 * Carries the quick-start mode, with optional level and puzzle ids that default to -1.
 */
package com.oblatro.lines.lines3

class Lines3QuickStartInfo(
    val mode: Mode,
    val levelId: Long = -1L,
    val puzzleId: Long = -1L,
) {
    enum class Mode {
        TUTORIAL, FIRST_PUZZLE, LEVEL_LIST, DEMO
    }
}
