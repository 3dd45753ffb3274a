/*
 * Accepts any puzzle id except -1, the default when none is set.
 */
package com.oblatro.lines.memory_eclipse

internal object IsValidPuzzleId : Function1<Long, Boolean> {
    override fun invoke(puzzleId: Long) = puzzleId != -1L
}
