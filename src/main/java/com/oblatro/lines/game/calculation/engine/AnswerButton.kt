/*
 * Holds the state of one answer button: fixed bounds plus mutable expression text, alpha, active,
 * pressed, tip and result-drawable fields.
 */
package com.oblatro.lines.game.calculation.engine

import android.graphics.RectF
import android.graphics.drawable.Drawable

data class AnswerButton(
    val bounds: RectF,
    var expression: String,
    var tipTrigered: Boolean = false,
    var alpha: Float = 1f,
    var isActive: Boolean = true,
    var isPressed: Boolean = false,
    var resultDrawable: Drawable? = null,
)
