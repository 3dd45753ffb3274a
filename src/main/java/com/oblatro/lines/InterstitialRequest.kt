/*
 * Describes an interstitial ad request by its kind and placement name.
 */
package com.oblatro.lines

class InterstitialRequest(
    val type: Type,
    val placement: String
) {
    enum class Type {
        GENERAL,
        POST_PUZZLE_SOLVED
    }
}
