package com.oblatro.lines.game.lines3.engine

import android.graphics.Paint
import android.graphics.Path

/**
 * One band of the shimmer that sweeps over the figure: its area and the gradient paint that fills
 * it.
 */
data class Shimmer(val path: Path, val paint: Paint)
