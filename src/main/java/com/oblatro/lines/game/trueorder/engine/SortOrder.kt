/*
 * Gives the two directions in which board items must end up sorted by value.
 */
package com.oblatro.lines.game.trueorder.engine

enum class SortOrder {
    ASCENDING,
    DESCENDING
}
