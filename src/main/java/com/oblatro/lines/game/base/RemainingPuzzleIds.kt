/*
 * Drops the first id; an empty list is returned as is.
 */
package com.oblatro.lines.game.base

private object RemainingPuzzleIds : Function1<List<Long>, List<Long>> {
    override fun invoke(p1: List<Long>): List<Long> {
        return if (p1.isEmpty()) p1 else p1.subList(1, p1.size)
    }

}
