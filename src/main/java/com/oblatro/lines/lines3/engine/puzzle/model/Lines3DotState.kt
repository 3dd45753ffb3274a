/*
 * Lists the five dot states; a new Lines3Dot starts as STATIC.
 */
package com.oblatro.lines.lines3.engine.puzzle.model

enum class Lines3DotState {
    STATIC,
    INACTIVE,
    PRESSED,
    FOCUS,
    CONNECTED
}
