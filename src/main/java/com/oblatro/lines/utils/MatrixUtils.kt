/*
 * Computes a matrix that scales content uniformly to fit inside the target minus padding. It
 * centers the content along the axis with room left over.
 */
package com.oblatro.lines.utils

import android.graphics.Matrix

@Suppress("MemberVisibilityCanBePrivate")
object MatrixUtils {

    fun adjustFitMatrix(
        fitMatrix: Matrix,
        contentWidth: Float,
        contentHeight: Float,
        targetWidth: Float,
        targetHeight: Float,
        horizontalPadding: Float = 0f,
        verticalPadding: Float = 0f
    ) {
        val availableWidth = targetWidth - horizontalPadding * 2
        val availableHeight = targetHeight - verticalPadding * 2

        // True when the available area is relatively narrower than the content, so width limits
        // the scale. Example: available 100x200 (ratio 0.5), content 50x50 (ratio 1): horizontal,
        // scale 2, dy = (200 - 100) / 2 = 50.
        val horizontal = availableWidth / availableHeight / (contentWidth / contentHeight) < 1f
        val scale = if (horizontal) {
            availableWidth / contentWidth
        } else {
            availableHeight / contentHeight
        }
        var dx = horizontalPadding
        var dy = verticalPadding
        if (horizontal) {
            dy += (availableHeight - contentHeight * scale) / 2
        } else {
            dx += (availableWidth - contentWidth * scale) / 2
        }
        fitMatrix.reset()
        fitMatrix.setTranslate(dx, dy)
        // preScale applies the scale before the translation, so a point p maps to p * scale + (dx,
        // dy).
        fitMatrix.preScale(scale, scale)
    }

}
