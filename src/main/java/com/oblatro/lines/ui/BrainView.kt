/*
 * Draws a brain outline loaded from a JSON asset, with a vertical gradient fill that rises from
 * the bottom to the height set by fillRatio. Construction parses the asset's path strings into
 * fill and contour Paths in the asset's own coordinate field. Layout then fills fitMatrix through
 * MatrixUtils to map that field into the view's size. Each draw applies that matrix, paints the
 * gradient inside each fill path, then draws the contours on top.
 */
package com.oblatro.lines.ui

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
import androidx.core.graphics.toColorInt
import androidx.core.graphics.withSave
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.MatrixUtils
import java.io.InputStreamReader

@Suppress("unused")
class BrainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shape Gson reads from the asset; the JSON keys are the SerializedName values.
     */
    private class Brain(
        @SerializedName("width") val width: Float,
        @SerializedName("height") val height: Float,
        @SerializedName("contour_paths") val contourPathList: List<String>,
        @SerializedName("fill_paths") val fillPathList: List<String>
    )

    private val contourPathList = mutableListOf<Path>()
    private val fillPathList = mutableListOf<Path>()

    /**
     * Coordinate system of the path data
     */
    private var contoursFieldWidth = 0f
    private var contoursFieldHeight = 0f

    /**
     * Computed only in onLayout, so any draw before the first layout uses the identity matrix.
     */
    private val fitMatrix = Matrix()

    private val contourPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 1f
        // The 1-unit stroke is in the asset's coordinates and is scaled by fitMatrix together with
        // the paths.
        style = Paint.Style.FILL_AND_STROKE
        color = Color.BLACK
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.GREEN
    }

    /**
     * The gradient always spans the full field height. A partial fill therefore shows only the
     * lower part of the gradient rather than a compressed copy of it.
     */
    private fun refreshFillGradient() {
        val shader = LinearGradient(
            contoursFieldWidth / 2f, 0f, contoursFieldWidth / 2f, contoursFieldHeight,
            topColor, bottomColor, Shader.TileMode.CLAMP
        )
        fillPaint.setShader(shader)
    }

    /**
     * LinearGradient colours are fixed when it is created, so each colour setter rebuilds the
     * shader before redrawing.
     */
    var topColor: Int = "#D2B4D7".toColorInt()
        set(value) {
            field = value
            refreshFillGradient()
            invalidate()
        }
    var bottomColor: Int = "#7D3992".toColorInt()
        set(value) {
            field = value
            refreshFillGradient()
            invalidate()
        }
    /**
     * 0 leaves the shape empty and 1 fills the whole field; the value is not clamped.
     */
    var fillRatio: Float = 1.0f
        set(value) {
            field = value; invalidate()
        }

    init {
        val gson = Gson()
        // The asset is read during construction; a missing or malformed file throws out of the
        // constructor.
        InputStreamReader(context.assets.open("neuroplasticity/brain.json")).use { reader ->
            gson.fromJson(reader, Brain::class.java)
        }.let { brainDefinition ->
            contoursFieldWidth = brainDefinition.width
            contoursFieldHeight = brainDefinition.height
            // A path string that fails to parse or yields null is dropped on its own, without
            // affecting the others.
            brainDefinition.contourPathList.forEach { pathStr ->
                try {
                    PathParser.createPathFromPathData(pathStr).let { path ->
                        if (path != null) {
                            contourPathList.add(path)
                        }
                    }
                } catch (t: Throwable) { }
            }
            brainDefinition.fillPathList.forEach { pathStr ->
                try {
                    PathParser.createPathFromPathData(pathStr).let { path ->
                        if (path != null) {
                            fillPathList.add(path)
                        }
                    }
                } catch (t: Throwable) { }
            }
        }

        // Builds the gradient now that the field size from the JSON is known.
        refreshFillGradient()

        // These assignments go through the property setters, so each one rebuilds the gradient and
        // invalidates.
        context.obtainStyledAttributes(attrs, R.styleable.BrainView, defStyleAttr, 0).run {
            try {
                topColor = getColor(R.styleable.BrainView_topColor, topColor)
                bottomColor = getColor(R.styleable.BrainView_bottomColor, bottomColor)
                fillRatio = getFloat(R.styleable.BrainView_fillRatio, fillRatio)
            } finally {
                recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The fit matrix is recomputed only when the view's bounds change.
        if (changed) adjustContourMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val saveCount = canvas.save()
        canvas.concat(fitMatrix)
        try {
            fillPathList.forEach { path ->
                canvas.withSave {
                    clipPath(path)
                    // With a field height of 200 and fillRatio 0.25, the rectangle runs from 150
                    // to 200, filling the bottom quarter inside the clip.
                    val height = contoursFieldHeight * (1 - fillRatio)
                    drawRect(0f, height, contoursFieldWidth, contoursFieldHeight, fillPaint)
                }
            }
            contourPathList.forEach { path ->
                canvas.drawPath(path, contourPaint)
            }

        } finally {
            // Undoes the matrix concat and all saves made during drawing, even if a draw call
            // throws.
            canvas.restoreToCount(saveCount)
        }
    }

    private fun adjustContourMatrix() {
        MatrixUtils.adjustFitMatrix(
            fitMatrix, contoursFieldWidth, contoursFieldHeight,
            width.toFloat(), height.toFloat()
        )
    }
}
