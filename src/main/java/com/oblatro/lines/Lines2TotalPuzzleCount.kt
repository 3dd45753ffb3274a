/*
 * Sums puzzle ids over all lines2 levels; levels holding 3 and 2 ids give 5.
 */
package com.oblatro.lines

import com.oblatro.lines.lines2.level.LevelDto

private object Lines2TotalPuzzleCount : (List<LevelDto>) -> Int {
    override fun invoke(it: List<LevelDto>) =
        it.asSequence().flatMap(Lines2LevelPuzzleIds).count()
}
