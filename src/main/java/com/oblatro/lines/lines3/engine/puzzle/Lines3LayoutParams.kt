/*
 * Layout flags and size; width and height default to zero, and only isDemo is mutable.
 */
package com.oblatro.lines.lines3.engine.puzzle

data class Lines3LayoutParams(
    val isTutorial: Boolean,
    val width: Int = 0,
    val height: Int = 0,
    var isDemo: Boolean = false
)
