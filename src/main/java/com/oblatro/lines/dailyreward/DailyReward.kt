/*
 * Describes one day in a reward sequence: display state, day number and coin amount.
 */
package com.oblatro.lines.dailyreward

data class DailyReward(
    val type: Type,
    val dayNumber: Int,
    val coinsAmount: Int,
    val currentReward: Boolean
) {
    enum class Type {
        GRANTED,
        HIGHLIGHTED,
        REGULAR,
        FINAL,
    }
}
