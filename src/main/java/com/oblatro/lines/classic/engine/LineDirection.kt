/*
 * FORWARD runs a step from an edge's first vertex to its second; BACKWARD runs the reverse.
 */
package com.oblatro.lines.classic.engine

enum class LineDirection {
    FORWARD,
    BACKWARD,
}
