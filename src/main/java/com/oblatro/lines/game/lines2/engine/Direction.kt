/*
 * The four sides of a grid cell, each paired with its opposite.
 */
package com.oblatro.lines.game.lines2.engine

enum class Direction {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    fun opposite(): Direction = when (this) {
        LEFT -> RIGHT
        TOP -> BOTTOM
        RIGHT -> LEFT
        BOTTOM -> TOP
    }
}
