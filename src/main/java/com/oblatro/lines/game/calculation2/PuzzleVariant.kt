/*
 * Enumerates the puzzle kinds, each carrying a numeric id from 1 to 9 in declaration order.
 */
package com.oblatro.lines.game.calculation2

enum class PuzzleVariant(val id: Int) {
    BASIC_EQUATION(1),
    BASIC_TWO_EQUATIONS(2),
    BASIC_EQUIVALENT_EQUATIONS(3),
    KEYBOARD_THREE_EQUATIONS(4),
    PICKER_EQUATION(5),
    DRAG_AND_DROP_SIGN_EQUATION(6),
    DRAG_AND_DROP_FULL_EQUATION(7),
    GRID_PAIRS_OF_VALUES(8),
    GRID_EQUIVALENTS_TO_VALUE(9),
}
