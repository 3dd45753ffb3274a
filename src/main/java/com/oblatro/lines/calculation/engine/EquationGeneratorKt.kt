/*
 * Extension helpers for the generator: a Pair serves as an inclusive range for drawing random
 * integers, and operators map to and from single-character symbols, with unknown characters giving
 * null.
 */
@file:JvmName("EquationGeneratorKt")

package com.oblatro.lines.calculation.engine

fun Pair<Int, Int>.range() = first..second

fun Pair<Int, Int>.random() = range().random()

fun EquationAction.getSymbol() = when (this) {
    EquationAction.PLUS -> "+"
    EquationAction.MINUS -> "-"
    EquationAction.MULTI -> "*"
    EquationAction.SPLIT -> "/"
}.single()

fun Char.getAction() = when (this) {
    '+' -> EquationAction.PLUS
    '-' -> EquationAction.MINUS
    '*' -> EquationAction.MULTI
    '/' -> EquationAction.SPLIT
    else -> null
}
