/*
 * A wheel letter with an id and a hit radius; its centre is assigned after construction.
 */
package com.oblatro.lines.game.wordcircle.engine

import kotlin.math.hypot

class CircleLetter(
    val id: Int,
    val value: Char,
    val radius: Float
) {

    var centerX: Float = 0f
    var centerY: Float = 0f

    /**
     * A point exactly radius away counts as inside; with centre (0,0) and radius 5, the point
     * (3,4) is 5 away and hits.
     */
    fun containsPoint(x: Float, y: Float): Boolean {
        val distance = hypot((centerX - x).toDouble(), (centerY - y).toDouble()).toFloat()
        return distance <= radius
    }
}
