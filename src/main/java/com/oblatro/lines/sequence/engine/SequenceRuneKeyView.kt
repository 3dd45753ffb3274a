/*
 * Draws a single row of key rune slabs and resizes itself to that row. Setting keyBoard triggers a
 * redraw. Each draw clips every slab to its rounded rect and paints a star drawable, then the rune
 * background at the slab's alpha, then the rune icon tinted with the rune color. After drawing, it
 * resizes its layout params to the slab count.
 */
package com.oblatro.lines.sequence.engine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withClip
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.sequence.engine.puzzle.KeyBoard

class SequenceRuneKeyView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
  companion object {
    val KEY_RUNE_SIZE = dpToPx(30f)
    val KEY_RUNE_RADIUS = dpToPx(5f)
    val KEY_RUNE_MARGIN = dpToPx(6f)
  }

  var keyBoard = KeyBoard()
    set(value) {
      field = value
      invalidate()
    }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawKeyBoard(canvas, keyBoard)
    // Sizing happens after painting, so the new size only takes effect on a later layout pass.
    adjustParams(keyBoard.keySlabs.size)
  }

  private fun drawKeyBoard(canvas: Canvas, keyBoard: KeyBoard) {
    keyBoard.keySlabs.forEach { keySlab ->
      val radius = keySlab.radius
      val slabPath = Path().apply { addRoundRect(keySlab.rect, radius, radius, Path.Direction.CW) }
      canvas.withClip(slabPath) {
        val rune = keySlab.rune

        // The star is drawn before the rune background, so a slab with a rune paints over it.
        keySlab.starDrawable?.draw(canvas)

        if (rune != null) {
          drawRect(keySlab.rect, keyBoard.paint.getRuneBg(rune.color.bgColor, keySlab.alpha))

          keySlab.runeDrawable?.let {
            // The tint is reapplied on every draw from the rune's current color.
            it.setTint(rune.color.runeColor)
            it.draw(canvas)
          }
        }
      }
    }
  }

  // Sizes the view to fit the given number of runes in a single row
  private fun adjustParams(runeCount: Int) {
    // Runes plus the gaps between them; for example, 3 runes give 3*30 + 2*6 = 102 dp wide and 30
    // dp tall.
    val width = (runeCount * KEY_RUNE_SIZE + (runeCount - 1) * KEY_RUNE_MARGIN)
    layoutParams = layoutParams.apply {
      this.width = width.toInt()
      this.height = KEY_RUNE_SIZE.toInt()
    }

    invalidate()
  }
}
