/*
 * Whether a line runs from its edge's v1 to v2, or back.
 */
package com.oblatro.lines.utils.game

enum class LineDirection {
    FORWARD, BACKWARD
}
