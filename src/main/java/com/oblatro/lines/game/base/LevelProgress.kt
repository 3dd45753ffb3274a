/*
 * Immutable level progress snapshot with a derived list of solved flags.
 */
package com.oblatro.lines.game.base

data class LevelProgress(
    val isTutorial: Boolean = false,
    val currentLevelId: Long = 1L,
    val levelCount: Int = 5,
    val unlockedLevelIdList: List<Long> = listOf(),
    val currentPuzzlePosition: Int = -1,
    val puzzleProgressStatusList: List<PuzzleProgressStatus> = listOf(),
    val neuroplasticityProgress: Float = 1f
) {
    /**
     * Computed once at construction: one flag per status in order, true only for SOLVED.
     */
    val puzzleSolvedList = puzzleProgressStatusList.asSequence().map {
        it == PuzzleProgressStatus.SOLVED
    }.toList()
}
