/*
 * Names the twenty game type strings that GameResourcesProvider's lookups match; each constant's
 * value is the exact key its when branches test.
 */
package com.oblatro.lines.ui.games

object GameTypes {
    const val MEMORY_ECLIPSE = "MEMORY_ECLIPSE"
    const val CHEMICAL_SORT = "CHEMICAL_SORT"
    const val ODD_ONE_OUT = "ODD_ONE_OUT"
    const val SAVE_DUDE = "SAVE_DUDE"
    const val WORD_FIELD = "WORD_FIELD"
    const val FAKE_FACE = "FAKE_FACE"
    /**
     * The constant is named LINES_1 but holds "CLASSIC_LINES", so the lookups match on that value,
     * not on the name.
     */
    const val LINES_1 = "CLASSIC_LINES"
    const val EQUIVALENT = "EQUIVALENT"
    const val ONE_LINE_DOTS = "ONE_LINE_DOTS"
    const val RINGS = "RINGS"
    const val TRUE_ORDER = "TRUE_ORDER"
    const val WORD_CIRCLE = "WORD_CIRCLE"
    const val LINES_2 = "LINES_2"
    const val LINES_3 = "LINES_3"
    const val CALCULATION = "CALCULATION"
    const val MAZE_MAN = "MAZE_MAN"
    const val PAINT_PUZZLE = "PAINT_PUZZLE"
    const val SPACE_CLEANER = "SPACE_CLEANER"
    const val DRAWING_CALCULATION = "DRAWING_CALCULATION"
    const val SEQUENCE = "SEQUENCE"
}
