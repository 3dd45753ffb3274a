/*
 * Sums puzzle ids over all equivalent levels; levels holding 3 and 2 ids give 5.
 */
package com.oblatro.lines

import com.oblatro.lines.equivalent.level.LevelDto

private object EquivalentTotalPuzzleCount : (List<LevelDto>) -> Int {
    /**
     * An id found in two levels is counted twice.
     */
    override fun invoke(it: List<LevelDto>) =
        it.asSequence().flatMap(EquivalentLevelPuzzleIds).count()
}
