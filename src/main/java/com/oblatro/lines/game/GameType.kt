/*
 * Enumerates the sixteen game kinds that the naming, request and initialization code keys on.
 */
package com.oblatro.lines.game

enum class GameType {
    CLASSIC_LINES,
    LINES_2,
    LINES_3,
    MEMORY_ECLIPSE,
    SEQUENCE,
    EQUIVALENT,
    CALCULATION,
    SAVE_DUDE,
    DRAWING_CALCULATION,
    ODD_ONE_OUT,
    MAZE_MAN,
    FAKE_FACE,
    PAINT_PUZZLE,
    TRUE_ORDER,
    RINGS,
    ONE_LINE_DOTS
}
