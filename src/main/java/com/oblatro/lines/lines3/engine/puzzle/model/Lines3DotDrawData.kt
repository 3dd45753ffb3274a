package com.oblatro.lines.lines3.engine.puzzle.model

import android.graphics.Paint

data class Lines3DotDrawData(
    val radiusActive: Float?,
    val radiusInactive: Float?,
    val activePaint: Paint?,
    val inactivePaint: Paint?
)
