/*
 * Mutable ball state: grid row and column, defaulting to -1, plus its drawable.
 */
package com.oblatro.lines.game.paintpuzzle.engine

import android.graphics.drawable.Drawable

data class Ball(
    var row: Int = -1,
    var column: Int = -1,
    var drawable: Drawable? = null
)
