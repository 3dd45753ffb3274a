package com.oblatro.lines.challenge

/**
 * Holds the outcome of one challenge game. Its helpers apply fixed thresholds to the percentile
 * and the score.
 */
data class GameResultInfo(
    val gameScore: Int,
    val dayScore: Int,
    val lastGame: Boolean,
    val surpassedPercent: Int,
    val bonusCoinCount: Int,
    val bonusPauseGameCount: Int,
    val bonusTipCount: Int,
    val gameEndReason: GameEndReason
) {
    fun isWellDone(): Boolean {
        // The bound is inclusive: 70 counts as well done, 69 does not.
        return surpassedPercent >= 70
    }

    val hasBonus: Boolean
        get() = bonusCoinCount > 0 || bonusPauseGameCount > 0 || bonusTipCount > 0

    fun isBadResult(): Boolean {
        // Uses the same 800 bound as the lowest analytics bucket in GameResultFragmentViewModel.
        return gameScore < 800
    }
}
