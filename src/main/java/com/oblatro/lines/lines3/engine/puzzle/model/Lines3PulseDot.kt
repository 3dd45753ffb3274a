/*
 * Mutable radius and alpha for a pulse drawn around one dot.
 */
package com.oblatro.lines.lines3.engine.puzzle.model

data class Lines3PulseDot(
    var radius: Float,
    var alpha: Float,
    val dot: Lines3Dot
)
