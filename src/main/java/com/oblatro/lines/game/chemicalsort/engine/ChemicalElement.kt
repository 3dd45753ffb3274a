/*
 * Holds a fixed element type plus mutable position, elevation, size and scale values.
 */
package com.oblatro.lines.game.chemicalsort.engine

import android.graphics.PointF

class ChemicalElement(val type: ChemicalElementType) {
    val position = PointF()
    var elevated = false
    var size = 1f
    var scale = 1f
}
