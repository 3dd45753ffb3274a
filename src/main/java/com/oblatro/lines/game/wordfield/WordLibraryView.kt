/*
 * Lays out every word of a WordLibrary as a rounded box that wraps into rows, then centres the
 * whole block vertically and each row horizontally inside the padding. refreshHelpers computes one
 * WordHelper per word, holding that word's box and row. It runs when the library is set and again
 * on every onLayout, so a layout computed before the view has a width is redone once the size is
 * known. onDraw pairs words and helpers by index, so it relies on refreshHelpers having kept both
 * lists the same length.
 */
package com.oblatro.lines.game.wordfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withScale
import com.oblatro.lines.game.wordfield.engine.WordLibrary
import com.oblatro.lines.ui.R
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.textCenterOffset
import com.oblatro.lines.utils.android.withAlpha

class WordLibraryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Cached layout for one word. The bounds are reused between layouts rather than reallocated,
     * and the row is used to group boxes for horizontal centring.
     */
    private class WordHelper {

        val bounds = RectF()
        var row = 0
    }

    private val wordHelperList = mutableListOf<WordHelper>()

    var wordLibrary: WordLibrary? = null
        set(value) {
            field = value
            refreshHelpers()
            invalidate()
        }

    private val wordPaint = Paint().apply {
        typeface = ResourcesCompat.getFont(context, R.font.signika_bold)
        color = Color.BLACK
        textSize = 18f.dpToPx(context)
        textAlign = Paint.Align.CENTER
    }

    private val wordBackgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.RED
    }

    /**
     * Box height is the text size plus 8dp, and the corner radius is half of that, so each box has
     * fully rounded ends.
     */
    private val wordBoxHeight = wordPaint.textSize + 8f.dpToPx(context)
    private val wordBoxCornerRadius = wordBoxHeight / 2
    private val wordBoxHorizontalPadding = 6f.dpToPx(context)
    private val wordBoxHorizontalSpacing = 6f.dpToPx(context)
    private val wordBoxVerticalSpacing = 4f.dpToPx(context)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        refreshHelpers()
    }

    /**
     * A null library leaves the helpers as they are. An empty word list clears them, which also
     * prevents last() and [0] from failing below. Otherwise the list is trimmed or grown to match
     * the word count and the boxes are laid out from scratch.
     */
    private fun refreshHelpers() {
        val wordLibrary = this.wordLibrary ?: return
        if (wordLibrary.wordList.isEmpty()) {
            wordHelperList.clear()
            return
        }

        while (wordHelperList.size > wordLibrary.wordList.size) {
            wordHelperList.removeAt(wordHelperList.lastIndex)
        }

        while (wordHelperList.size < wordLibrary.wordList.size) {
            wordHelperList.add(WordHelper())
        }

        var x = paddingLeft.toFloat()
        var y = paddingTop.toFloat()
        var row = 0
        wordLibrary.wordList.forEachIndexed { helperIndex, word ->
            val helper = wordHelperList[helperIndex]

            val wordBoxWidth = wordPaint.measureText(word.value) + 2 * wordBoxHorizontalPadding

            // Words flow left to right. A box that would pass the right padding starts a new row.
            // For example, with width 300, no padding, x at 250 and a box 60 wide, 310 is greater
            // than 300, so the box wraps. If even the first word does not fit, row 0 stays empty
            // and that word starts in row 1.
            val availableWidth = width.toFloat() - paddingRight
            if (x + wordBoxWidth > availableWidth) {
                x = paddingLeft.toFloat()
                y += (wordBoxHeight + wordBoxVerticalSpacing)
                ++row
            }

            helper.bounds.apply {
                left = x
                right = left + wordBoxWidth
                top = y
                bottom = top + wordBoxHeight
            }
            helper.row = row

            x = helper.bounds.right + wordBoxHorizontalSpacing
        }

        // Boxes were placed starting at paddingTop, so adding half of the leftover height centres
        // the block. For example, an available height of 200 and a block 100 tall gives dy = 50.
        val availableHeight = height.toFloat() - paddingTop - paddingBottom
        val wordBoxesHeight = wordHelperList.last().bounds.bottom - wordHelperList[0].bounds.top
        val dy = (availableHeight - wordBoxesHeight) / 2
        wordHelperList.forEach { helper ->
            helper.bounds.top += dy
            helper.bounds.bottom += dy
        }

        wordHelperList.groupBy { it.row }.forEach { (_, helperList) ->
            val availableWidth = width.toFloat() - paddingLeft - paddingRight
            // Row width runs from the first box's left edge to the last box's right edge. It
            // includes the spacing between boxes but not the spacing after the last one. For
            // example, an available width of 280 and a row 200 wide shift that row right by 40.
            val wordBoxesWidth = helperList.last().bounds.right - helperList[0].bounds.left
            val dx = (availableWidth - wordBoxesWidth) / 2

            helperList.forEach { helper ->
                helper.bounds.apply {
                    left += dx
                    right += dx
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val wordLibrary = this.wordLibrary ?: return

        // The shared paints are recoloured for every word, so no colour carries over from one word
        // to the next.
        wordLibrary.wordList.forEachIndexed { helperIndex, word ->
            val helper = wordHelperList[helperIndex]

            // Scaling happens around the box centre, so the box grows or shrinks in place. The
            // background alpha is the word's backgroundAlpha multiplied by its overall alpha, so
            // fading the word fades the background too.
            canvas.withScale(word.scale, word.scale, helper.bounds.centerX(), helper.bounds.centerY()) {
                wordBackgroundPaint.color = word.backgroundColor.withAlpha(word.backgroundAlpha * word.alpha)
                drawRoundRect(
                    helper.bounds, wordBoxCornerRadius, wordBoxCornerRadius, wordBackgroundPaint
                )

                wordPaint.color = word.textColor.withAlpha(word.alpha)
                drawText(
                    word.value, helper.bounds.centerX(), helper.bounds.centerY() + wordPaint.textCenterOffset(), wordPaint
                )
            }
        }
    }
}
