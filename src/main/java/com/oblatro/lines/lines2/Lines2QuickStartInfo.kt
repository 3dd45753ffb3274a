package com.oblatro.lines.lines2

/**
 * Info needed for a view to update and take the user to a valid screen.
 */
class Lines2QuickStartInfo(val mode: Mode,
                           val levelId: Long = -1L,
                           val puzzleId: Long = -1L) {

    /**
     * QuickStartInfoCombiner sets ids only for TUTORIAL and FIRST_PUZZLE; LEVEL_LIST and DEMO keep
     * -1.
     */
    enum class Mode {
        TUTORIAL, FIRST_PUZZLE, LEVEL_LIST, DEMO
    }
}
