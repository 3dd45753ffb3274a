/*
 * Holds a puzzle id plus afterSuccess and extraMoves, which default to NO_ID (-1), false and 0.
 */
package com.oblatro.lines.lines3

data class Lines3PuzzleSubject(val puzzleId: Long = NO_ID,
                               val afterSuccess: Boolean = false,
                               val extraMoves: Int = 0) {
    companion object {
        const val NO_ID = -1L
    }
}
