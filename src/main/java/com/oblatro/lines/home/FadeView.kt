/*
 * Dims the whole screen with a translucent dark overlay that leaves two rounded card-shaped holes,
 * and reports taps on the dimmed area. Nothing is drawn until setCardTopPosition builds the
 * full-screen path and the card outlines. onDraw then XORs the two paths, so only the area outside
 * the cards is filled. onTouchEvent uses the same card rectangles to let presses on the cards
 * through.
 */
package com.oblatro.lines.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.oblatro.lines.android.dpToPx

class FadeView(context: Context, attributeSet: AttributeSet? = null) : View(context,attributeSet){

    private val height = context.resources.displayMetrics.heightPixels.toFloat()
    private val width = context.resources.displayMetrics.widthPixels.toFloat()
    /**
     * Two cards side by side share the width minus 32dp of gaps: 12dp left margin, 8dp between the
     * cards and 12dp right margin.
     */
    private val cardWidth = (width-dpToPx(32f))/2f
    /**
     * Card height keeps a 164:105 width-to-height ratio and adds a fixed 41dp.
     */
    val cardHeight = cardWidth*105f/164f+dpToPx(41f)

    /**
     * Radius pairs run top-left, top-right, bottom-right, bottom-left, so the top corners are 10dp
     * and the bottom corners are 16dp.
     */
    val corners = floatArrayOf(dpToPx(10f), dpToPx(10f),
        dpToPx(10f), dpToPx(10f),
        dpToPx(16f), dpToPx(16f),
        dpToPx(16f), dpToPx(16f))

    //for clicking outside to dismiss
    private var touchX = 0f
    private var touchY = 0f
    private var onFadeClick: (() -> Unit)? = null

    private var bgPath: Path? = null
    private var clipPath: Path? = null

    private var card1Rect: RectF? = null
    private var card2Rect: RectF? = null

    fun setOnFadeClickListener(listener: () -> Unit) {
        onFadeClick = listener
    }

    private val fadePaint = Paint().apply {
        this.color = Color.parseColor("#99000000")
    }

    enum class ClickEvent {
        CARD_1, CARD_2, OUT
    }

    data class FadeData(val showFade: Boolean, val topPosition: Float = 0f)


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        /**
         * If setCardTopPosition has not run yet, onDraw returns without drawing.
         */
        val fadePath = Path(bgPath ?: return).apply { op(clipPath ?: return, Path.Op.XOR) }
        canvas.drawPath(fadePath, fadePaint)
    }

    fun setCardTopPosition(cardTop: Float) {
        card1Rect = getCardRect(cardTop, dpToPx(12f))
        card2Rect = getCardRect(cardTop, cardWidth+dpToPx(20f))

        clipPath = Path().apply {
            card1Rect?.let { addRoundRect(it, corners, Path.Direction.CW) }
            card2Rect?.let { addRoundRect(it, corners, Path.Direction.CW) }
        }
        bgPath = Path().apply { addRect(RectF(0f,0f,width,height), Path.Direction.CW) }
        invalidate()
    }

    private fun getCardRect(top: Float, leftPosition: Float) = RectF(
        leftPosition,
        top,
        leftPosition+cardWidth,
        top+cardHeight
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {

        val x = event.x
        val y= event.y

        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                touchX = x
                touchY = y

                //let touches on card1 or card2 pass through to the views below
                return !(card1Rect?.contains(x, y) == true || card2Rect?.contains(x, y) == true)
            }
            MotionEvent.ACTION_UP -> {
                // ACTION_UP only arrives here if ACTION_DOWN returned true, so the press started
                // outside both cards. The 200 limit is in raw pixels, not dp.
                if(Math.abs(touchX - x) < 200 && Math.abs(touchY - y) < 200){
                    onFadeClick?.invoke()
                }
                return super.onTouchEvent(event)
            }
        }

        return super.onTouchEvent(event)
    }

}
