/*
 * Holds a user's streak count and progress fractions, and derives whole-number percentages from
 * each fraction.
 */
package com.oblatro.lines

data class UserProgress(
    val streakDaysCount: Int = 1,
    val totalProgress: Float = 0.0f,

    val multiTaskingProgress: Float = 0.0f,
    val logicProgress: Float = 0.0f,
    val memoryProgress: Float = 0.0f,
    val mathProgress: Float = 0.0f,
) {
    /**
     * Multiplies by 100 and truncates toward zero, so 0.999 gives 99.9 and then 99, never rounding
     * up.
     */
    val logicProgressPercent: Int
        get() = (logicProgress * 100).toInt()

    val mathProgressPercent: Int
        get() = (mathProgress * 100).toInt()

    val memoryProgressPercent: Int
        get() = (memoryProgress * 100).toInt()

    val multiTaskingProgressPercent: Int
        get() = (multiTaskingProgress * 100).toInt()

    val totalProgressPercent: Int
        get() = (totalProgress * 100).toInt()
}
