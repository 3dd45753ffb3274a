/*
 * Holds a tutorial step's finished index-pair connections, an optional in-progress line, its dots,
 * step number, progress and pulse effects.
 */
package com.oblatro.lines.lines3.engine.puzzle.model

import kotlin.Pair

data class Lines3TutorialPattern(
    val completedLines: List<Pair<Int, Int>> = arrayListOf(),
    val progressLine: Lines3Line? = null,
    val dots: List<Lines3Dot> = listOf(),
    val step: Int = 0,
    val progress: Float = 0f,
    val pulse: List<Lines3PulseDot> = listOf()
)
