/*
 * Holds a mutable connection list with alpha and width values, and tests whether a given
 * connection is in that list.
 */
package com.oblatro.lines.game.lines3.engine

import com.oblatro.lines.game.lines3.catalog.PuzzleLayout

data class Pattern (
    val connectionList:MutableList<PuzzleLayout.Connection> = mutableListOf(),
    var alpha:Float = 1F,
    var width:Float = 0F
) {

    fun checkConnections(line: PuzzleLayout.Connection, includeReverse:Boolean = false):Boolean {
        return if (includeReverse) {
            // A match on either the connection itself or its toReverse() result counts; contains
            // compares using equals.
            connectionList.contains(line) || connectionList.contains(line.toReverse())
        } else connectionList.contains(line)
    }

}
