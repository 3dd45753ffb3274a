/*
 * Maps operators to and from their '+', '-', '*', '/' characters; JvmName sets the Java class that
 * holds these top-level functions.
 */
@file:JvmName("ArithmeticOperatorKt")

package com.oblatro.lines.game.calculation.engine

fun ArithmeticOperator.toChar(): Char =
    when (this) {
        ArithmeticOperator.ADD -> '+'
        ArithmeticOperator.SUB -> '-'
        ArithmeticOperator.MUL -> '*'
        ArithmeticOperator.DIV -> '/'
    }

val ArithmeticOperator.symbol: Char get() = toChar()

/**
 * Does the inverse of toChar; any other character, such as 'x', gives null.
 */
fun Char.toArithmeticOperator(): ArithmeticOperator? =
    when (this) {
        '+' -> ArithmeticOperator.ADD
        '-' -> ArithmeticOperator.SUB
        '*' -> ArithmeticOperator.MUL
        '/' -> ArithmeticOperator.DIV
        else -> null
    }
