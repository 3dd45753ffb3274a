/*
 * Describes how the classic lines screen starts: a mode plus level and puzzle ids that default to
 * -1.
 */
package com.oblatro.lines.classic

data class ClassicLinesQuickStartInfo(
    val mode: Mode,
    val levelId: Long = -1L,
    val puzzleId: Long = -1L
) {

    enum class Mode {
        TUTORIAL,
        FIRST_PUZZLE,
        LEVEL_LIST,
        PUZZLE
    }
}
