/*
 * Holds a point plus scale, alpha and halo values, each defaulting to 0.
 */
package com.oblatro.lines.game.lines1.engine

import android.graphics.PointF

data class Node(
    val point: PointF,
    val scale: Float = 0f,
    val alpha: Float = 0f,
    val haloScale: Float = 0f,
    val haloAlpha: Float = 0f
)
