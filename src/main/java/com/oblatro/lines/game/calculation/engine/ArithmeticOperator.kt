/*
 * Lists four arithmetic operations, which extension functions convert to and from characters.
 */
package com.oblatro.lines.game.calculation.engine

enum class ArithmeticOperator {
    ADD, SUB, MUL, DIV
}
