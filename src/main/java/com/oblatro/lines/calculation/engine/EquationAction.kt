/*
 * Names four operation kinds as constants: PLUS, MINUS, MULTI and SPLIT.
 */
package com.oblatro.lines.calculation.engine

enum class EquationAction {
    PLUS, MINUS, MULTI, SPLIT
}
