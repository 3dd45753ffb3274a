/*
 * Puzzle feedback type with optional intermediate and invisible flags. isSuccess is true only for
 * SUCCESS and SUCCESS_CHALLENGE, so FAILURE and every timeout type count as not successful.
 */
package com.oblatro.lines.game.base

data class PuzzleFeedback(
    val type: Type,
    val intermediate: Boolean = false,
    val invisible: Boolean = false
) {

    enum class Type {
        SUCCESS,
        SUCCESS_CHALLENGE,
        FAILURE,
        TIMEOUT,
        TIMEOUT_ONBOARDING,
        TIMEOUT_CHALLENGE
    }

    val isSuccess: Boolean
        get() = when (type) {
            Type.SUCCESS,
            Type.SUCCESS_CHALLENGE -> true
            else -> false
        }
}
