/*
 * Counts the ids in a list, duplicates included; an empty list gives 0.
 */
package com.oblatro.lines

private object ClassicLinesPuzzleIdListSize : (List<Long>) -> Int {
    override fun invoke(it: List<Long>) = it.size
}
