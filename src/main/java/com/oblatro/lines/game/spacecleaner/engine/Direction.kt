/*
 * The four sides through which a laser enters or leaves a sector.
 */
package com.oblatro.lines.game.spacecleaner.engine

enum class Direction {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
