/*
 * Reads brain.json from assets once, in the constructor, and parses its path strings into Paths.
 * It then applies topColor, bottomColor and fillRatio from XML attributes. The paths use the
 * JSON's width-by-height coordinate field. onLayout fits that field to the view through fitMatrix,
 * and onDraw draws everything under that matrix: the clipped fill first, then the contours on top.
 */
package com.oblatro.lines.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.PathParser

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.R
import com.oblatro.lines.utils.MatrixUtils

import java.io.IOException
import java.io.InputStreamReader

/**
 * Draws brain contours loaded from an asset, scaled to fit the view with a
 * Matrix, and a gradient fill clipped to the fill paths that is revealed from
 * the bottom according to fillRatio.
 */
class BrainView @Throws(IOException::class) @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val contourPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 1f
        style = Paint.Style.FILL_AND_STROKE
        color = Color.BLACK
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.GREEN
    }

    private val contourPathList = mutableListOf<Path>()
    private val fillPathList = mutableListOf<Path>()
    private val fitMatrix = Matrix()

    /**
     * Size of the coordinate space of the JSON paths. It stays 0 until init reads it, and it sizes
     * both the gradient and the fill rectangle.
     */
    private var contoursFieldWidth = 0f
    private var contoursFieldHeight = 0f

    /** 1f = fully filled, 0f = empty. Driving this reveals the fill upward. */
    var fillRatio: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    var topColor: Int = Color.parseColor("#D2B4D7")
        set(value) {
            field = value
            refreshFillGradient()
            invalidate()
        }

    var bottomColor: Int = Color.parseColor("#7D3992")
        set(value) {
            field = value
            refreshFillGradient()
            invalidate()
        }

    private class Brain(
        @SerializedName("width") val width: Float,
        @SerializedName("height") val height: Float,
        @SerializedName("contour_paths") val contourPathList: List<String>,
        @SerializedName("fill_paths") val fillPathList: List<String>
    )

    init {
        val gson = Gson()
        val inputStream = context.assets.open("neuroplasticity/brain.json")
        val brain = InputStreamReader(inputStream).use {
            gson.fromJson(it, Brain::class.java)
        }

        contoursFieldWidth = brain.width
        contoursFieldHeight = brain.height

        /**
         * runCatching skips a path string that PathParser rejects, so a bad entry drops only that
         * path instead of failing construction.
         */
        brain.contourPathList.forEach { pathData ->
            runCatching {
                contourPathList.add(PathParser.createPathFromPathData(pathData))
            }
        }

        brain.fillPathList.forEach { pathData ->
            runCatching {
                fillPathList.add(PathParser.createPathFromPathData(pathData))
            }
        }

        /**
         * Built here with the default colours and the field size just read. The colour setters
         * below rebuild it again.
         */
        refreshFillGradient()

        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.BrainView, defStyleAttr, 0
        )
        try {
            // Each default is the current property value, so a missing attribute keeps the default
            // while the setter still runs.
            topColor = attributes.getColor(R.styleable.BrainView_topColor, topColor)
            bottomColor = attributes.getColor(R.styleable.BrainView_bottomColor, bottomColor)
            fillRatio = attributes.getFloat(R.styleable.BrainView_fillRatio, fillRatio)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Gradient spans the full contour field (not the current fill height) so its
     * stops don't shift as fillRatio goes 0 -> 1.
     */
    private fun refreshFillGradient() {
        fillPaint.shader = LinearGradient(
            contoursFieldWidth / 2f, 0f,
            contoursFieldWidth / 2f, contoursFieldHeight,
            topColor, bottomColor, Shader.TileMode.CLAMP
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The matrix depends only on the view size and the fixed field size, so it is recomputed
        // only when the bounds change.
        if (changed) {
            adjustContourMatrix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val saveForMatrix = canvas.save()
        canvas.concat(fitMatrix)
        try {
            fillPathList.forEach { fillPath ->
                val saveForClip = canvas.save()
                canvas.clipPath(fillPath)
                try {
                    // Example: a field height of 400 with fillRatio 0.25 gives fillTop 300. The
                    // bottom quarter of the field is painted and then clipped to each fill path.
                    val fillTop = contoursFieldHeight * (1f - fillRatio)
                    canvas.drawRect(
                        0f, fillTop, contoursFieldWidth, contoursFieldHeight, fillPaint
                    )
                } finally {
                    // Restoring after each path keeps one clip from narrowing the next path's
                    // clip.
                    canvas.restoreToCount(saveForClip)
                }
            }

            contourPathList.forEach { contourPath ->
                canvas.drawPath(contourPath, contourPaint)
            }
        } finally {
            // Undoes the concat in finally, so nothing drawn afterwards on this canvas keeps the
            // fit matrix, even if drawing throws.
            canvas.restoreToCount(saveForMatrix)
        }
    }

    private fun adjustContourMatrix() {
        MatrixUtils.adjustFitMatrix(
            fitMatrix,
            contoursFieldWidth,
            contoursFieldHeight,
            width.toFloat(),
            height.toFloat()
        )
    }
}
