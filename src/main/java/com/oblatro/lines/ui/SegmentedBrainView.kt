/*
 * Draws a brain outline and its coloured segments from a JSON asset chosen by segment count,
 * scaled into the view through a fit matrix. loadBrainPattern parses the asset with Gson into
 * Brain, Segment and Gradient, turns the path strings into Paths, and prebuilds one
 * DrawableSegment per entry. onLayout and the segmentCount setter recompute the matrix from
 * content and view size. onDraw paints the border, then each inactive segment at reduced alpha,
 * then the active one at full alpha. Segment numbers in activeSegmentNumber and the complete set
 * are 1-based, while segmentList is 0-based.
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
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.toIntAlpha
import java.io.InputStreamReader

class SegmentedBrainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Maps content coordinates (contentWidth by contentHeight from the JSON) to view pixels;
     * filled by MatrixUtils.adjustFitMatrix.
     */
    private val fitMatrix = Matrix()
    private val borderPath = Path()
    private var contentWidth = 0f
    private var contentHeight = 0f
    /**
     * Index i holds segment number i + 1.
     */
    private val segmentList = ArrayList<DrawableSegment>()
    private val borderPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
    }
    /**
     * Shared across segments: onDraw rewrites its alpha and shadow layer and DrawableSegment
     * rewrites its shader on every draw.
     */
    private val segmentPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * Setting the same value returns early so the asset is not reparsed; a new count reloads the
     * asset and then refits to the new content size.
     */
    var segmentCount: SegmentCount = SegmentCount.COUNT_5
        set(value) {
            if (field == value) {
                return
            }
            field = value
            loadBrainPattern(value.count)
            adjustFitMatrix()
        }
    /**
     * 1-based; a value outside 1..segment count leaves no active segment, so every segment is
     * drawn dimmed.
     */
    var activeSegmentNumber = 3
        set(value) {
            field = value
            invalidate()
        }
    var activeSegmentHighlighted = true
        set(value) {
            field = value
            invalidate()
        }
    var completeSegmentsTransparent = true
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Linked set, so duplicates in the input list collapse while insertion order is kept.
     */
    private val completeSegmentNumberSet = linkedSetOf<Int>()
    fun setCompleteSegmentNumberSet(completeSegmentNumberList: List<Int>) {
        completeSegmentNumberSet.clear()
        completeSegmentNumberSet.addAll(completeSegmentNumberList)
        invalidate()
    }

    /**
     * Property initial values skip their setters, so the default pattern is loaded explicitly
     * here; segments 1 to 3 start complete.
     */
    init {
        loadBrainPattern(segmentCount.count)
        setCompleteSegmentNumberSet(listOf(1, 2, 3))
    }

    private fun loadBrainPattern(segmentCount: Int) {
        val gson = Gson()
        
        // For example COUNT_8 opens neuroplasticity/brain_8_areas.json; a missing asset makes open
        // throw.
        val inputStream = context.assets.open("neuroplasticity/brain_${segmentCount}_areas.json")

        // use closes the stream once parsing finishes, even if Gson throws.
        val brainHolder = inputStream.use {
            gson.fromJson(InputStreamReader(it), Brain::class.java)
        }

        contentWidth = brainHolder.width
        contentHeight = brainHolder.height
        // EVEN_ODD makes nested subpaths render as holes.
        val path = PathParser.createPathFromPathData(brainHolder.borderPath).apply {
            fillType = Path.FillType.EVEN_ODD
        }
        borderPath.set(path)
        borderPaint.color = Color.parseColor(brainHolder.borderColor)

        segmentList.clear()
        // Each gradient needs at least two colours; the first also becomes the shadow colour, and
        // the glint fades from semi-opaque to transparent white along the same axis.
        brainHolder.segmentList.forEach { segment ->
            PathParser.createPathFromPathData(segment.path).apply {
                fillType = Path.FillType.EVEN_ODD
            }.also {
                segmentList.add(DrawableSegment(
                    it,
                    LinearGradient(
                        segment.gradient.x1,
                        segment.gradient.y1,
                        segment.gradient.x2,
                        segment.gradient.y2,
                        Color.parseColor(segment.gradient.colorList[0]),
                        Color.parseColor(segment.gradient.colorList[1]),
                        Shader.TileMode.CLAMP
                    ),
                    LinearGradient(
                        segment.gradient.x1,
                        segment.gradient.y1,
                        segment.gradient.x2,
                        segment.gradient.y2,
                        Color.parseColor("#99FFFFFF"),
                        Color.parseColor("#00FFFFFF"),
                        Shader.TileMode.CLAMP
                    ),
                    Color.parseColor(segment.gradient.colorList[0])
                ))
            }
        }
        // Only redraws; the matrix is refit by the caller or, on first load, by onLayout.
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The matrix depends only on view and content size, so it is refit only when bounds
        // change.
        if (changed) {
            adjustFitMatrix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fitMatrix = fitMatrix
        // Restored in finally so the fit matrix never leaks into later drawing, even if a draw
        // throws.
        val restoreCount = canvas.save()
        canvas.concat(fitMatrix)
        try {
            canvas.drawPath(borderPath, borderPaint)

            // Inactive segments go first so the active segment and its glow sit on top.
            segmentList.forEachIndexed { index, segment ->
                if (activeSegmentNumber - 1 != index) {
                    // Complete segments get 0.6 when completeSegmentsTransparent, else 1.0; others
                    // 0.2. For example, segment 2 with set {1, 2, 3} and transparency on gets 0.6.
                    segmentPaint.alpha = 0.2f.run {
                        if (completeSegmentNumberSet.contains(index + 1)) {
                            if (completeSegmentsTransparent) 0.6f else 1.0f
                        } else {
                            this
                        }
                    }.toIntAlpha()
                    with(segment) {
                        // Glint is drawn only on complete segments, and only while glints are
                        // enabled.
                        draw(canvas, segmentPaint, completeSegmentNumberSet.contains(index + 1) && glintsEnabled)
                    }
                }
            }
            // getOrNull skips the active pass when the number is out of range.
            val activeSegment = segmentList.getOrNull(activeSegmentNumber - 1)
            if (activeSegment != null) {
                segmentPaint.alpha = 255
                if (activeSegmentHighlighted) {
                    // Zero offset with radius 6 gives an even glow in the segment's first gradient
                    // colour.
                    segmentPaint.setShadowLayer(6f, 0f, 0f, activeSegment.blurColor)
                }
                with(activeSegment) {
                    draw(canvas, segmentPaint, glintsEnabled)
                }

                // Cleared so the next frame's inactive segments carry no shadow.
                segmentPaint.clearShadowLayer()
            }
        } finally {
            canvas.restoreToCount(restoreCount)
        }
    }

    private fun adjustFitMatrix() {
        MatrixUtils.adjustFitMatrix(
            fitMatrix,
            contentWidth,
            contentHeight,
            width.toFloat(),
            height.toFloat()
        )
    }

    /**
     * Paths and shaders are built once per load, so onDraw allocates nothing per frame.
     */
    private inner class DrawableSegment(
        val path: Path,
        val colorGradient: LinearGradient,
        val glintGradient: LinearGradient,
        val blurColor: Int
    ) {
        fun draw(
            canvas: Canvas,
            segmentPaint: Paint,
            glintEnabled: Boolean
        ) {
            // The glint pass redraws the same path with the same alpha, layering over the base
            // colour.
            segmentPaint.shader = colorGradient
            canvas.drawPath(path, segmentPaint)
            if (glintEnabled) {
                segmentPaint.shader = glintGradient
                canvas.drawPath(path, segmentPaint)
            }
        }
    }

    /**
     * Each count needs a matching brain_<count>_areas.json asset.
     */
    enum class SegmentCount(val count: Int) {
        COUNT_5(5),
        COUNT_8(8),
        COUNT_10(10),
        COUNT_11(11)
    }

    var glintsEnabled = false
        set(value) {
            field = value
            invalidate()
        }

}

/**
 * Coordinates are in content space, since shaders are drawn under the fit matrix.
 */
private data class Gradient(
    @SerializedName("x1") val x1: Float,
    @SerializedName("y1") val y1: Float,
    @SerializedName("x2") val x2: Float,
    @SerializedName("y2") val y2: Float,
    @SerializedName("colors") val colorList: List<String>
)

/**
 * gradient has no SerializedName, so Gson matches it by its field name.
 */
private data class Segment(
    @SerializedName("path") val path: String,
    val gradient: Gradient
)

private data class Brain(
    @SerializedName("width") val width: Float,
    @SerializedName("height") val height: Float,
    @SerializedName("border_path") val borderPath: String,
    @SerializedName("border_color") val borderColor: String,
    @SerializedName("segments") val segmentList: List<Segment>
)
