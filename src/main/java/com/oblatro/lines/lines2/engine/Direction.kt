/*
 * The four grid step directions; opposite() pairs each with its reverse.
 */
package com.oblatro.lines.lines2.engine

enum class Direction {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    fun opposite(): Direction {
        return when (this) {
            LEFT -> RIGHT
            TOP -> BOTTOM
            RIGHT -> LEFT
            BOTTOM -> TOP
        }
    }
}
