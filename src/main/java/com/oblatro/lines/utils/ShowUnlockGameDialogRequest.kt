/*
 * Carries a game type, the source of the request and an optional sublevel position.
 */
package com.oblatro.lines.utils

class ShowUnlockGameDialogRequest(
    val gameType: String,
    val source: Source,
    val sublevelPosition: Int? = null,
) {

    enum class Source {
        PUZZLE_LIST,
        FIRST_ENTER,
        PUZZLE
    }

}
