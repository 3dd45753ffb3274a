/*
 * A straight border segment running from a start point to an end point.
 */
package com.oblatro.lines.game.paintpuzzle.engine

data class BorderLine(
    val startX: Float = 0f,
    val startY: Float = 0f,
    val endX: Float = 0f,
    val endY: Float = 0f
)
