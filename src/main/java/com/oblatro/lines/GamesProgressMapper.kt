/*
 * Collects nine per-game progress records into one GamesProgress. It keeps them as a list in a
 * fixed order: classic lines, lines2, lines3, memory eclipse, sequence, equivalent, calculation,
 * save dude, drawing calculation.
 */
package com.oblatro.lines

private object GamesProgressMapper : (
    UserProgressProvider.ProgressInfo,
    UserProgressProvider.ProgressInfo,
    UserProgressProvider.ProgressInfo,
    UserProgressProvider.ProgressInfo,
    UserProgressProvider.ProgressInfo,
    UserProgressProvider.ProgressInfo,
    UserProgressProvider.ProgressInfo,
    UserProgressProvider.ProgressInfo,
    UserProgressProvider.ProgressInfo
) -> UserProgressProvider.GamesProgress {
    /**
     * All nine parameters share one type, so the compiler cannot catch swapped arguments. Callers
     * must pass records in the order declared here, because the list order follows it and no game
     * type is checked.
     */
    override fun invoke(
        classicLinesProgressInfo: UserProgressProvider.ProgressInfo,
        lines2ProgressInfo: UserProgressProvider.ProgressInfo,
        lines3ProgressInfo: UserProgressProvider.ProgressInfo,
        memoryEclipseProgressInfo: UserProgressProvider.ProgressInfo,
        sequenceProgressInfo: UserProgressProvider.ProgressInfo,
        equivalentProgressInfo: UserProgressProvider.ProgressInfo,
        calculationProgressInfo: UserProgressProvider.ProgressInfo,
        saveDudeProgressInfo: UserProgressProvider.ProgressInfo,
        drawingCalculationProgressInfo: UserProgressProvider.ProgressInfo
    ) =
        UserProgressProvider.GamesProgress(
            listOf(
                classicLinesProgressInfo,
                lines2ProgressInfo,
                lines3ProgressInfo,
                memoryEclipseProgressInfo,
                sequenceProgressInfo,
                equivalentProgressInfo,
                calculationProgressInfo,
                saveDudeProgressInfo,
                drawingCalculationProgressInfo
            )
        )
}
