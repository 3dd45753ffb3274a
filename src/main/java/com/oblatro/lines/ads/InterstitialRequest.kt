/*
 * Requests an interstitial for a placement key, with level and puzzle positions defaulting to
 * zero.
 */
package com.oblatro.lines.ads

data class InterstitialRequest(
    val type: Type,
    val placement: String,
    val levelPosition: Int = 0,
    val puzzleInLevelPosition: Int = 0
) {

    enum class Type {
        GENERAL, POST_PUZZLE_SOLVED
    }
}
