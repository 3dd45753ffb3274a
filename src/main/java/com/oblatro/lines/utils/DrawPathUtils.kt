/*
 * Builds closed rounded-rectangle outlines into a Path, resetting it first. It uses relative moves
 * and quadratic curves whose control point is the corner that would have been there.
 */
package com.oblatro.lines.utils

import android.graphics.Path
import android.graphics.RectF

@Suppress("MemberVisibilityCanBePrivate")
object DrawPathUtils {

    fun drawRoundRect(
        path: Path,
        rect: RectF,
        radius: Float
    ) {
        // All four corners use the same radius.
        drawRoundRect(path, rect, radius, radius, radius, radius)
    }

    /**
     * Traces clockwise from the left edge just below the top-left corner. Each straight segment is
     * the side length minus the two radii at its ends. Example: w = 100, top-left 10, top-right 20
     * gives a top edge of 70. If a side's two radii add up to more than its length, that segment
     * runs backward.
     */
    fun drawRoundRect(
        path: Path,
        rect: RectF,
        radiusTopLeft: Float,
        radiusTopRight: Float,
        radiusBottomRight: Float,
        radiusBottomLeft: Float
    ) {
        val w = rect.width()
        val h = rect.height()
        path.reset()
        path.moveTo(rect.left, rect.top + radiusTopLeft)
        path.rQuadTo(0f, -radiusTopLeft, radiusTopLeft, -radiusTopLeft)
        path.rLineTo(w - (radiusTopLeft + radiusTopRight), 0f)
        path.rQuadTo(radiusTopRight, 0f, radiusTopRight, radiusTopRight)
        path.rLineTo(0f, h - (radiusTopRight + radiusBottomRight))
        path.rQuadTo(0f, radiusBottomRight, -radiusBottomRight, radiusBottomRight)
        path.rLineTo(-(w - (radiusBottomRight + radiusBottomLeft)), 0f)
        path.rQuadTo(-radiusBottomLeft, 0f, -radiusBottomLeft, -radiusBottomLeft)
        path.rLineTo(0f, -(h - (radiusBottomLeft + radiusTopLeft)))
        path.close()
    }

    /**
     * Flat top edge with the two bottom corners rounded. Example: w = 100, cornerRadius = 10 gives
     * a bottom edge 80 long, h below the top.
     */
    fun drawBottomRoundRect(
        path: Path,
        left: Float,
        top: Float,
        w: Float,
        h: Float,
        cornerRadius: Float
    ) {
        // After the bottom-left curve ends at (left, top + h - cornerRadius), close() draws the
        // straight left edge back up to (left, top).
        path.reset()
        path.moveTo(left, top)
        path.rLineTo(w, 0f)
        path.rLineTo(0f, h - cornerRadius)
        path.rQuadTo(0f, cornerRadius, -cornerRadius, cornerRadius)
        path.rLineTo(-(w - cornerRadius * 2), 0f)
        path.rQuadTo(-cornerRadius, 0f, -cornerRadius, -cornerRadius)
        path.close()
    }

}
