/*
 * Describes how the sequence game starts; level and puzzle ids default to -1 when not given.
 */
package com.oblatro.lines.sequence

class SequenceQuickStartInfo(val mode: Mode, val levelId: Long = -1, val puzzleId: Long = -1) {
    enum class Mode {
        FIRST_PUZZLE,
        LEVEL_LIST,
        DEMO,
    }
}
