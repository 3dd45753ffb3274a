/*
 * Builds Android Paint and TextPaint objects whose colors come from a LevelColorScheme, which is
 * the default scheme unless another is given. Every getter creates a new paint on each call, so a
 * caller can change the one it gets without affecting later calls. Each getter takes an alpha
 * fraction and scales it to the 0–255 alpha channel.
 */
package com.oblatro.lines.calculation.engine.puzzle

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.calculation.level.LevelColorScheme
import com.oblatro.lines.core.R

data class PaintManager(
    val colorScheme: LevelColorScheme = LevelColorScheme.getDefault()
) {

  /**
   * Alpha is set after color because assigning a color also replaces the alpha; an alpha of 0.5
   * gives (0.5 * 255).toInt() = 127, truncated from 127.5.
   */
  fun getFigure(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
    color = colorScheme.figureColor
    this.alpha = (alpha * MAX_ALPHA).toInt()
  }

  fun getMain(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
    color = colorScheme.mainColor
    this.alpha = (alpha * MAX_ALPHA).toInt()
  }

  fun getSlab(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
    color = colorScheme.slabColor
    this.alpha = (alpha * MAX_ALPHA).toInt()
  }

  fun getFigureStroke(
    alpha: Float = DEFAULT_ALPHA,
    strokeWidth: Float = 1F
  ) = Paint().apply {
    color = colorScheme.figureColor
    style = Paint.Style.STROKE
    // The width is given in dp and converted to pixels, so the default of 1 becomes the pixel size
    // of 1dp on the device.
    this.strokeWidth = strokeWidth.dpToPx()
    this.alpha = (alpha * MAX_ALPHA).toInt()
  }

  fun getSlabStroke(
    alpha: Float = DEFAULT_ALPHA
  ) = Paint().apply {
    color = colorScheme.slabColor
    style = Paint.Style.STROKE
    strokeWidth = 1F.dpToPx()
    this.alpha = (alpha * MAX_ALPHA).toInt()
  }

  fun getTextPaint(
    context: Context,
    textSize: Float,
    alpha: Float = DEFAULT_ALPHA,
    @ColorInt color: Int = Color.BLACK
  ) = TextPaint().apply {
    isAntiAlias = true
    textAlign = Paint.Align.CENTER
    // The font is loaded from resources on every call, which is why a Context is needed.
    typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
    this.color = color
    this.alpha = (alpha * MAX_ALPHA).toInt()
    this.textSize = textSize
  }

  companion object {
    private const val DEFAULT_ALPHA = 1F
    private const val MAX_ALPHA = 255
  }
}
