/*
 * Describes how the calculation game starts; ids default to -1 when not given.
 */
package com.oblatro.lines.calculation

class CalculationQuickStartInfo(val mode: Mode, val levelId: Long = -1, val puzzleId: Long = -1) {
    enum class Mode {
        FIRST_PUZZLE,
        LEVEL_LIST,
        DEMO
    }
}
