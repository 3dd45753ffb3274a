/*
 * Holds nullable radius and paint values for a dot's main and figure parts.
 */
package com.oblatro.lines.lines3.engine.puzzle.model

import android.graphics.Paint

data class Lines3DotDrawData(
    val radius: Float?,
    val figureRadius: Float?,
    val mainPaint: Paint?,
    val figurePaint: Paint?
)
