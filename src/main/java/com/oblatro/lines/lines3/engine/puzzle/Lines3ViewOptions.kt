/*
 * Holds immutable settings with defaults: column and line counts (zero by default), padding and
 * selection-offset fractions, radius options and a color scheme.
 */
package com.oblatro.lines.lines3.engine.puzzle

import com.oblatro.lines.lines3.level.LevelColorScheme

data class Lines3ViewOptions(
    val columnsAmount: Int = 0,
    val linesAmount: Int = 0,
    val dotPaddingPercent: Float = .05f,
    val boardPaddingPercent: Float = .05f,
    val selectionOffsetPercent: Float = 1.5f,
    val radiusOptions: Lines3RadiusOptions = Lines3RadiusOptions(),
    val colorsScheme: LevelColorScheme = LevelColorScheme.getDefault()
)
