/*
 * value-equal point record: x/y coordinates plus its lineId, a distance and a position.
 */
package com.oblatro.lines.game.lines1.engine

data class LookupPoint(
    val lineId: Long,
    val x: Float,
    val y: Float,
    val distance: Float,
    val position: Int
)
