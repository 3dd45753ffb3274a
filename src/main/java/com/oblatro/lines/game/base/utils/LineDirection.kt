/*
 * Tells whether a line is traversed from v1 to v2 or the reverse.
 */
package com.oblatro.lines.game.base.utils

enum class LineDirection {
    FORWARD,
    BACKWARD
}
