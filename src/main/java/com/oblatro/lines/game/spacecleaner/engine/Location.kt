package com.oblatro.lines.game.spacecleaner.engine

/**
 * A sector's place in the grid; the puzzle view reuses one instance for every touch.
 */
data class Location(var row: Int = 0, var column: Int = 0)
