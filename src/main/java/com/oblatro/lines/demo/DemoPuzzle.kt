/*
 * Holds a demo puzzle's id, position, preview drawable and its changeable state.
 */
package com.oblatro.lines.demo

import androidx.annotation.DrawableRes

class DemoPuzzle(
    val id: Long,
    val position: Int,
    @DrawableRes val previewRes: Int,
    var state: DemoPuzzleState
)
