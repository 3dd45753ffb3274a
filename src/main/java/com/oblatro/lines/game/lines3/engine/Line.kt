/*
 * Immutable segment from (x1, y1) to (x2, y2), tagged with a start Dot and optional shimmer.
 */
package com.oblatro.lines.game.lines3.engine

data class Line(val start: Dot, val x1: Float, val y1: Float, val x2: Float, val y2: Float, val shimmer: List<Shimmer> = emptyList())
