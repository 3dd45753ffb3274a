/*
 * Games that can be suggested, each matched from a remote config name.
 */
package com.oblatro.lines

enum class GameType {
    CLASSIC_LINES,
    LINES_2,
    LINES_3,
    MEMORY_ECLIPSE,
    SEQUENCE,
    EQUIVALENT,
    CALCULATION,
    SAVE_DUDE,
    DRAWING_CALCULATION

}
