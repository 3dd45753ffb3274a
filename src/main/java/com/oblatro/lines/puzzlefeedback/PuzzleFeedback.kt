/*
 * Describes one puzzle outcome shown as feedback, with two flags and a check for the success
 * types.
 */
package com.oblatro.lines.puzzlefeedback

data class PuzzleFeedback(
    val type: Type,
    val intermediate: Boolean = false,
    val invisible: Boolean = false
) {
    /**
     * True only for SUCCESS and SUCCESS_CHALLENGE; every failure and timeout type gives false.
     */
    fun isSuccess(): Boolean {
        return when (type) {
            Type.SUCCESS, Type.SUCCESS_CHALLENGE -> true
            else -> false
        }
    }

    enum class Type {
        SUCCESS, SUCCESS_CHALLENGE,
        FAILURE,
        TIMEOUT, TIMEOUT_ONBOARDING, TIMEOUT_CHALLENGE
    }
}
