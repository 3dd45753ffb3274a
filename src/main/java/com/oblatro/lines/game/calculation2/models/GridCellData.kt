/*
 * Holds a grid cell's value and group id, plus mutable state, enabled flag and alpha.
 */
package com.oblatro.lines.game.calculation2.models

class GridCellData(
    val value: String,
    val groupId: Int
) {

    enum class State {
        NEUTRAL,
        SELECTED,
        CORRECT,
        WRONG
    }

    var state = State.NEUTRAL
    var enabled = true
    var alpha = 1f

}
