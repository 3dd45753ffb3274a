/*
 * Passes a puzzle id through unchanged, as a reusable function object.
 */
package com.oblatro.lines.memory_eclipse

internal object CurrentPuzzleIdIdentity : Function1<Long, Long> {
    override fun invoke(puzzleId: Long) = puzzleId
}
