/*
 * Draws a row of short horizontal bars that mark tutorial progress. setup sizes the view and
 * builds one rectangle per step, and setCurrentStep picks which bars are drawn solid white and
 * which at half opacity.
 */
package com.oblatro.lines.lines3.tutorial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.oblatro.lines.android.dpToPx

import java.util.ArrayList

class TutorialStepView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

    private val stepHeight by lazy { dpToPx(4f) }
    private val stepWidth by lazy { dpToPx(24f) }
    private val stepPadding by lazy { dpToPx(2f) }

    private val rectList by lazy { ArrayList<RectF>() }

    private var totalSteps = 3
    private var currentStep = 1

    private val paint by lazy {
        Paint().apply {
            color = Color.parseColor("#ffffff")
        }
    }

    private val paint50 by lazy {
        Paint().apply {
            color = Color.parseColor("#ffffff")
            alpha = 128
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // index is zero-based and is compared directly to currentStep, so with currentStep 1 the
        // first two bars are solid.
        rectList.forEachIndexed { index, rectF ->
            canvas.drawRect(rectF, if (index <= currentStep) paint else paint50)
        }
    }

    fun setup(totalSteps: Int) {
        this.totalSteps = totalSteps

        // The view must already have layout params, as set when it is inflated into a parent,
        // before setup is called.
        val layoutParams = layoutParams
        layoutParams.height = stepHeight.toInt()
        // The width covers the bars plus the gaps between them, with no trailing gap: for 3 steps,
        // (24 + 2) * 3 - 2 = 76 dp.
        layoutParams.width = ((stepWidth + stepPadding) * totalSteps - stepPadding).toInt()
        this.layoutParams = layoutParams

        (1..totalSteps).forEach {
            val left = (it - 1) * (stepWidth + stepPadding)

            RectF(left, 0f, left + stepWidth, stepHeight).also {
                rectList.add(it)
            }
        }

        invalidate()
    }

    fun setCurrentStep(step: Int) {
        currentStep = step
        invalidate()
    }
}
