/*
 * What to do after an interstitial: open one of the listed games, or nothing.
 */
package com.oblatro.lines

enum class PostInterstitialAction {
    OPEN_LINES,
    OPEN_LINES_2,
    OPEN_LINES_3,
    OPEN_MEMORY_ECLIPSE,
    OPEN_SEQUENCE,
    OPEN_EQUIVALENT,
    OPEN_CALCULATION,
    OPEN_SAVE_DUDE,
    OPEN_DRAWING_CALCULATION,
    NONE
}
