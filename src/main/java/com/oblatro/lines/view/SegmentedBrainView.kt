/*
 * Draws a brain outline split into colored segments, read from a JSON asset chosen by segment
 * count and scaled to fit the view. loadBrainPattern parses the outline, each segment's path and
 * its two-color gradient into DrawableSegment objects, and records the content size. The
 * segmentCount setter and onLayout both feed that size and the view size into fitMatrix. onDraw
 * applies fitMatrix, then draws the border, then every inactive segment at an alpha set by its
 * completion, and finally the active segment fully opaque. Every segment is drawn with one shared
 * segmentPaint that is changed before each draw.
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
import androidx.core.graphics.withMatrix
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.toIntAlpha
import java.io.InputStreamReader

class SegmentedBrainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    /**
     * When true, completed inactive segments and the active segment get a second glint pass over
     * their color fill.
     */
    var glintsEnabled: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Maps content coordinates from the JSON onto the view; it stays the identity matrix until the
     * first fit.
     */
    private val fitMatrix = Matrix()
    private var contentWidth = 0f
    private var contentHeight = 0f
    private val borderPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.FILL
        this.color = Color.BLACK
    }
    private val borderPath = Path()
    /**
     * Kept in JSON order, so index i holds segment number i + 1.
     */
    private val segmentList = ArrayList<DrawableSegment>()
    /**
     * Shared by all segments: the alpha, the shader and the shadow layer are set again before each
     * use.
     */
    private val segmentPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.FILL
    }

    /**
     * Reloads the asset only on a real change; before layout width and height are zero, so
     * onLayout does the fit instead.
     */
    var segmentCount: SegmentCount = SegmentCount.COUNT_5
        set(value) {
            if (field == value) {
                return
            }
            field = value
            loadBrainPattern(this.segmentCount.count)
            if (isLaidOut) {
                adjustFitMatrix()
            }
        }
    // 1-based number of the active segment
    var activeSegmentNumber: Int = 3
        set(value) {
            // A value outside 1..segment count leaves no segment active, so all segments are drawn
            // as inactive.
            field = value
            invalidate()
        }
    var activeSegmentHighlighted: Boolean = true
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Completed inactive segments are drawn at 0.6 alpha when true and fully opaque when false.
     */
    var completeSegmentsTransparent: Boolean = true
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Holds 1-based segment numbers; numbers with no matching segment have no effect on drawing.
     */
    private val completeSegmentNumberSet = mutableSetOf<Int>()
    /**
     * The default segmentCount value does not run its setter, so the matching 5-segment pattern is
     * loaded here; this block must follow the field declarations above, which are initialized in
     * order.
     */
    init {
        loadBrainPattern(SegmentCount.COUNT_5.count)

        setCompleteSegmentNumberSet(listOf(1, 2, 3))
    }

    /**
     * Replaces the whole set; duplicate numbers collapse into one entry.
     */
    fun setCompleteSegmentNumberSet(completeSegmentNumberList: List<Int>) {
        completeSegmentNumberSet.clear()
        completeSegmentNumberSet.addAll(completeSegmentNumberList)
        invalidate()
    }

    /**
     * For example, a count of 8 opens brain_8_areas.json; each segment's colors must hold at least
     * two entries, and only the first two are used.
     */
    private fun loadBrainPattern(segmentCount: Int) {
        class Gradient(
            @SerializedName("x1") val x1: Float,
            @SerializedName("y1") val y1: Float,
            @SerializedName("x2") val x2: Float,
            @SerializedName("y2") val y2: Float,
            @SerializedName("colors") val colorList: List<String>,
        )
        class Segment(
            @SerializedName("path") val path: String,
            val gradient: Gradient
        )
        class Brain(
            @SerializedName("width") val width: Float,
            @SerializedName("height") val height: Float,
            @SerializedName("border_path") val borderPath: String,
            @SerializedName("border_color") val borderColor: String,
            @SerializedName("segments") val segmentList: List<Segment>
        )

        val gson = Gson()
        // use closes the reader and its asset stream even if parsing throws.
        val brain = InputStreamReader(context.assets.open("neuroplasticity/brain_${segmentCount}_areas.json")).use {
            gson.fromJson(it, Brain::class.java)
        }
        this.contentWidth = brain.width
        this.contentHeight = brain.height
        // EVEN_ODD makes regions enclosed twice render as holes.
        this.borderPath.set(PathParser.createPathFromPathData(brain.borderPath).also {
            it.fillType = Path.FillType.EVEN_ODD
        })
        this.borderPaint.color = Color.parseColor(brain.borderColor)
        // Cleared first so that a reload replaces the old segments instead of adding to them.
        this.segmentList.clear()
        brain.segmentList.forEach {
            this.segmentList.add(
                DrawableSegment(
                    path = PathParser.createPathFromPathData(it.path).also {
                        it.fillType = Path.FillType.EVEN_ODD
                    },
                    colorGradient = LinearGradient(
                        it.gradient.x1, it.gradient.y1, it.gradient.x2, it.gradient.y2,
                        Color.parseColor(it.gradient.colorList[0]),
                        Color.parseColor(it.gradient.colorList[1]),
                        Shader.TileMode.CLAMP
                    ),
                    glintGradient = LinearGradient(
                        it.gradient.x1, it.gradient.y1, it.gradient.x2, it.gradient.y2,
                        Color.parseColor("#99FFFFFF"),
                        Color.parseColor("#00FFFFFF"),
                        Shader.TileMode.CLAMP
                    ),
                    blurColor = Color.parseColor(it.gradient.colorList[0]),
                )
            )
        }
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The fit is recomputed here when bounds change, and when a new pattern is loaded.
        if (changed) {
            adjustFitMatrix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.withMatrix(this.fitMatrix) {
            // The border is drawn first, so the segments paint over it.
            this.drawPath(this@SegmentedBrainView.borderPath, this@SegmentedBrainView.borderPaint)
            // draw segments that are not active
            this@SegmentedBrainView.segmentList.withIndex().forEach {
                if (this@SegmentedBrainView.activeSegmentNumber - 1 != it.index) {
                    val isSegmentCompleted = this@SegmentedBrainView.completeSegmentNumberSet.contains(it.index + 1)
                    // Completed segments get 0.6 or 1.0 depending on completeSegmentsTransparent;
                    // incomplete ones get 0.2.
                    val alpha = if (isSegmentCompleted) {
                        if (this@SegmentedBrainView.completeSegmentsTransparent) {
                            0.6f
                        } else {
                            1.0f
                        }
                    } else {
                        0.2f
                    }
                    this@SegmentedBrainView.segmentPaint.alpha = alpha.toIntAlpha()
                    it.value.draw(this, this@SegmentedBrainView.segmentPaint,
                        isSegmentCompleted && this@SegmentedBrainView.glintsEnabled)
                }
            }
            // draw segment that is active
            this@SegmentedBrainView.segmentList.getOrNull(this@SegmentedBrainView.activeSegmentNumber - 1)?.also {
                // Reset to full opacity because the loop leaves the last inactive segment's alpha
                // on the paint.
                this@SegmentedBrainView.segmentPaint.alpha = 255
                if (this@SegmentedBrainView.activeSegmentHighlighted) {
                    this@SegmentedBrainView.segmentPaint.setShadowLayer(6f, 0f, 0f,
                        it.blurColor)
                }
                it.draw(this, this@SegmentedBrainView.segmentPaint, this@SegmentedBrainView.glintsEnabled)
                // Cleared so that the next frame's inactive segments do not inherit the shadow.
                this@SegmentedBrainView.segmentPaint.clearShadowLayer()
            }
        }
    }

    private fun adjustFitMatrix() {
        // Passes the content size from the asset and the current view size.
        MatrixUtils.adjustFitMatrix(this.fitMatrix,
            this.contentWidth, this.contentHeight,
            this.width.toFloat(), this.height.toFloat())
    }

    private class DrawableSegment(
        val path: Path, val colorGradient: LinearGradient,
        val glintGradient: LinearGradient, val blurColor: Int) {

        /**
         * The glint pass reuses the paint's alpha, so it dims along with the segment; the paint's
         * shader is left set to whichever gradient was drawn last.
         */
        fun draw(canvas: Canvas, segmentPaint: Paint, glintEnabled: Boolean) {
            segmentPaint.shader = colorGradient
            canvas.drawPath(path, segmentPaint)
            if (glintEnabled) {
                segmentPaint.shader = glintGradient
                canvas.drawPath(path, segmentPaint)
            }
        }
    }

    enum class SegmentCount(val count: Int) {
        /**
         * Each count is used in the asset file name, so each one needs a matching
         * brain_<count>_areas.json.
         */
        COUNT_5(5), COUNT_8(8), COUNT_10(10), COUNT_11(11);
    }
}
