/*
 * Classifies one puzzle in a level by its position and id, checked against offer positions, solved
 * ids and the current position.
 */
package com.oblatro.lines.game.base

private class PuzzleProgressStatusLambda(
    private val puzzleWithOfferInLevelPositionList: List<Int>,
    private val solvedPuzzleIdList: List<Long>,
    private val currentPosition: Int
) : Function2<Int, Long, PuzzleProgressStatus> {
    override fun invoke(puzzlePosition: Int, puzzleId: Long): PuzzleProgressStatus {
        val puzzleWithOffer = puzzleWithOfferInLevelPositionList.contains(puzzlePosition)
        val isSolved = solvedPuzzleIdList.contains(puzzleId)
        val currentPuzzle = currentPosition == puzzlePosition

        // Solved wins over offer, and offer wins over current: an unsolved puzzle at the current
        // position that has an offer yields WITH_OFFER, not CURRENT.
        return when {
            isSolved -> if (currentPuzzle) PuzzleProgressStatus.CURRENT else PuzzleProgressStatus.SOLVED
            puzzleWithOffer -> PuzzleProgressStatus.WITH_OFFER
            else -> if (currentPuzzle) PuzzleProgressStatus.CURRENT else PuzzleProgressStatus.NOT_SOLVED
        }
    }

}
