/*
 * Snapshot of the streak length and of the overall and per-category solve fractions, each also
 * readable as a whole percent; defaults are a one-day streak and no progress.
 */
package com.oblatro.lines.profile

internal data class UserProgress(
    val streakDaysCount: Int = 1,
    val totalProgress: Float = 0f,
    val multiTaskingProgress: Float = 0f,
    val logicProgress: Float = 0f,
    val memoryProgress: Float = 0f,
    val mathProgress: Float = 0f
) {

    /**
     * Truncates rather than rounds, so a fraction of 0.987f gives 98.
     */
    val totalProgressPercent: Int
        get() = (totalProgress * 100).toInt()
    val multiTaskingProgressPercent: Int
        get() = (multiTaskingProgress * 100).toInt()
    val logicProgressPercent: Int
        get() = (logicProgress * 100).toInt()
    val memoryProgressPercent: Int
        get() = (memoryProgress * 100).toInt()
    val mathProgressPercent: Int
        get() = (mathProgress * 100).toInt()
}
