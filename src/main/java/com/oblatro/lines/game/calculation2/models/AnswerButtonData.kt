/*
 * Holds an answer button's text, plus its mutable enabled flag, alpha and selection/result state.
 */
package com.oblatro.lines.game.calculation2.models

class AnswerButtonData(
    val value: String
) {

    enum class State {
        NEUTRAL,
        SELECTED,
        CORRECT,
        WRONG
    }

    var enabled = true
    var alpha = 1.0f
    var state = State.NEUTRAL

}
