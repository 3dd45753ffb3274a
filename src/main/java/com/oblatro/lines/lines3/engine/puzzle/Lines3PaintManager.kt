/*
 * Builds Android Paint objects for a level from its color scheme and a static dot radius. Each
 * getter returns a new Paint, so callers can change it freely, and takes an alpha fraction that
 * scales the color's opacity. Fill paints use the scheme colors as they are. Semi-line paints
 * stroke at half the radius, and line paints stroke at the full radius. Success, gray and error
 * colors come from LevelColorScheme itself rather than from the instance.
 */
package com.oblatro.lines.lines3.engine.puzzle

import android.graphics.Paint
import com.oblatro.lines.lines3.level.LevelColorScheme

/**
 * As a data class, two managers with the same scheme and radius compare equal.
 */
data class Lines3PaintManager(val colorScheme: LevelColorScheme, private val staticRadius: Float) {

    /**
     * No style is set, so the Paint keeps its default fill style for solid shapes.
     */
    fun getMain(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.mainColor
        // setAlpha must follow the color assignment, since setting the color also replaces the
        // alpha; alpha 0.5 gives 127.5, truncated to 127.
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getFigure(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.figureColor
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getShadow(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.shadowColor
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getBg1(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.bg1Color
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getBg2(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.bg2Color
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    /**
     * Uses the shared success color from LevelColorScheme, so it does not follow the instance's
     * scheme.
     */
    fun getSuccess(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = LevelColorScheme.getSuccessColor()
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getGray(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = LevelColorScheme.getGrayColor()
        setAlpha((alpha * MAX_ALPHA).toInt())
    }


    fun getMainSemiLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.mainColor
        // Half the static radius: a radius of 10 gives a stroke of 5.
        strokeWidth = staticRadius / 2
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getFigureSemiLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.figureColor
        strokeWidth = staticRadius / 2
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getShadowSemiLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.shadowColor
        strokeWidth = staticRadius / 2
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getBg1SemiLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.bg1Color
        strokeWidth = staticRadius / 2
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getBg2SemiLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.bg2Color
        strokeWidth = staticRadius / 2
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getSuccessSemiLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = LevelColorScheme.getSuccessColor()
        strokeWidth = staticRadius / 2
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }


    fun getMainLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.mainColor
        // The full static radius is the stroke width, twice as thick as the semi-line paints.
        strokeWidth = staticRadius
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getFigureLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.figureColor
        strokeWidth = staticRadius
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getShadowLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.shadowColor
        strokeWidth = staticRadius
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getSuccessLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = LevelColorScheme.getSuccessColor()
        strokeWidth = staticRadius
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getBg1Lines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.bg1Color
        strokeWidth = staticRadius
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getBg2Lines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.bg2Color
        strokeWidth = staticRadius
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    fun getErrorLines(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        // Only a line paint uses the error color; there is no fill or semi-line error variant
        // here.
        color = LevelColorScheme.getErrorColor()
        strokeWidth = staticRadius
        style = Paint.Style.STROKE
        setAlpha((alpha * MAX_ALPHA).toInt())
    }

    companion object {
        /**
         * A default alpha fraction of 1 keeps the color fully opaque.
         */
        private const val DEFAULT_ALPHA = 1f
        /**
         * Scale factor that turns the alpha fraction into the 0-255 Paint alpha.
         */
        private const val MAX_ALPHA = 255
    }
}
