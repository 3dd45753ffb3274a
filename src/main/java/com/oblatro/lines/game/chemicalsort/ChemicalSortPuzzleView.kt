/*
 * Renders a chemical-sort puzzle from its own coordinate space scaled into the view, and reports
 * touches back in that same space. Setting puzzleData updates the view's alpha, recomputes the fit
 * matrix and redraws. Layout changes also recompute the matrix, so the forward and inverse
 * matrices follow the data and the view size together. onDraw applies fitMatrix and draws in
 * layers: ad-locked flasks first, then every other flask's back, its non-elevated elements and its
 * front, and finally the elevated elements on top. onTouchEvent maps each event through the
 * inverse matrix and emits it on the observable.
 */
package com.oblatro.lines.game.chemicalsort

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withRotation
import androidx.core.graphics.withScale
import com.oblatro.lines.R
import com.oblatro.lines.game.chemicalsort.engine.ChemicalElement
import com.oblatro.lines.game.chemicalsort.engine.ChemicalElementType
import com.oblatro.lines.game.chemicalsort.engine.Flask
import com.oblatro.lines.game.chemicalsort.engine.PuzzleData
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.toIntAlpha
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.math.roundToInt

class ChemicalSortPuzzleView : View {
    /**
     * Null data sets alpha to 0 and leaves both matrices unchanged, because adjustFitMatrix
     * returns early; onDraw then draws nothing.
     */
    var puzzleData: PuzzleData? = null
        set(value) {
            field = value
            alpha = value?.alpha ?: 0f
            adjustFitMatrix()
            invalidate()
        }

    private val fitMatrix = Matrix()
    /**
     * Inverse of fitMatrix, used to turn view-space touch points into puzzle coordinates.
     */
    private val fitInverseMatrix = Matrix()

    /**
     * toSerialized delivers concurrent onNext calls one at a time to subscribers.
     */
    private val onPuzzleMotionEventSubject: Subject<MotionEvent> = PublishSubject.create<MotionEvent>().toSerialized()
    val onPuzzleMotionEventObservable: Observable<MotionEvent> get() = onPuzzleMotionEventSubject

    /**
     * These Rects are reused by every draw helper instead of being allocated in onDraw, so each
     * one holds only the most recently drawn bounds.
     */
    private val flaskDrawableBounds = Rect()
    private val elementDrawableBounds = Rect()

    private val debugPaint = Paint().apply {
        color = Color.RED
        alpha = 0.2f.toIntAlpha()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The event is transformed in place, so subscribers receive puzzle coordinates. Returning true
     * claims the whole gesture, so the later move and up events also arrive here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Map touch coordinates from view space into puzzle space
        event.transform(fitInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The matrix depends on the view's width and height, so it only needs recomputing when the
        // layout bounds change.
        if (changed) {
            adjustFitMatrix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val puzzleData = puzzleData ?: return

        // withMatrix concatenates fitMatrix and restores the canvas afterwards, so everything
        // drawn inside uses puzzle units.
        canvas.withMatrix(fitMatrix) {
            drawPuzzle(this, puzzleData)
        }
    }

    private fun drawPuzzle(canvas: Canvas, puzzleData: PuzzleData) {
        // Ad-locked flasks are drawn unrotated as a single image, with none of their elements.
        puzzleData.flasks.asSequence()
            .filter { it.adsLocked }
            .forEach { drawFlaskAdsLocked(canvas, it) }

        // This sequence is lazy, so each forEach below runs the filter again over the flasks.
        val flasks = puzzleData.flasks.asSequence().filterNot { it.adsLocked }

        // Each pass rotates about the flask's centre so its back, elements and front line up. All
        // backs are drawn first and all fronts last, so a flask's front covers the elements behind
        // it, and it also covers any other flask's elements that overlap it.
        flasks.forEach {
            canvas.withRotation(it.rotationDegrees, it.bounds.centerX(), it.bounds.centerY()) {
                drawFlaskBack(this, it)
            }
        }

        flasks.forEach {
            canvas.withRotation(it.rotationDegrees, it.bounds.centerX(), it.bounds.centerY()) {
                it.elements.asSequence()
                    .filterNot { it.elevated }
                    .forEach { drawChemicalElement(this, it) }
            }
        }

        flasks.forEach {
            canvas.withRotation(it.rotationDegrees, it.bounds.centerX(), it.bounds.centerY()) {
                drawFlaskFront(this, it)
            }
        }

        // Elevated elements are drawn last with no flask rotation, so their positions act as
        // unrotated puzzle coordinates and they appear above every flask.
        flasks.forEach {
            it.elements.asSequence()
                .filter { it.elevated }
                .forEach { drawChemicalElement(canvas, it) }
        }
    }

    private fun drawFlaskAdsLocked(canvas: Canvas, flask: Flask) {
        val drawable = context.getDrawable(R.drawable.img_flask_ads)!!.mutate()
        // roundOut widens the float bounds to the smallest enclosing integer Rect. For example, a
        // left of 10.4 and a right of 50.6 become 10 and 51.
        flask.bounds.roundOut(flaskDrawableBounds)
        drawable.bounds = flaskDrawableBounds
        drawable.draw(canvas)
    }

    private fun drawFlaskBack(canvas: Canvas, flask: Flask) {
        // A complete flask uses the lit back and front images.
        val drawableResId = if (flask.isComplete) R.drawable.img_flask_back_alight else R.drawable.img_flask_back
        val drawable = context.getDrawable(drawableResId)!!.mutate()
        flask.bounds.roundOut(flaskDrawableBounds)
        drawable.bounds = flaskDrawableBounds
        drawable.draw(canvas)
    }

    private fun drawChemicalElement(canvas: Canvas, chemicalElement: ChemicalElement) {
        val drawable = getChemicalElementDrawable(chemicalElement.type)
        // The element fills a square whose side is size, starting at its top-left position. For
        // example, position (12.4, 30.6) with size 20 gives Rect(12, 31, 32, 51).
        elementDrawableBounds.set(
            chemicalElement.position.x.roundToInt(),
            chemicalElement.position.y.roundToInt(),
            (chemicalElement.position.x + chemicalElement.size).roundToInt(),
            (chemicalElement.position.y + chemicalElement.size).roundToInt()
        )
        drawable.bounds = elementDrawableBounds

        // Scaling pivots on the exact centre of the rect, so the element grows or shrinks in
        // place; a scale of 1 draws it exactly at its bounds.
        canvas.withScale(
            chemicalElement.scale,
            chemicalElement.scale,
            elementDrawableBounds.exactCenterX(),
            elementDrawableBounds.exactCenterY()
        ) {
            drawable.draw(this)
        }
    }

    private fun drawFlaskFront(canvas: Canvas, flask: Flask) {
        val drawableResId = if (flask.isComplete) R.drawable.img_flask_front_alight else R.drawable.img_flask_front
        val drawable = context.getDrawable(drawableResId)!!.mutate()
        flask.bounds.roundOut(flaskDrawableBounds)
        drawable.bounds = flaskDrawableBounds
        drawable.draw(canvas)
    }

    private fun getChemicalElementDrawable(elementType: ChemicalElementType): Drawable {
        // This when covers the enum exhaustively as an expression, so adding an element type
        // without a branch here fails to compile.
        val drawableResId = when (elementType) {
            ChemicalElementType.HYDROGEN -> R.drawable.ic_element_001_h_hydrogen
            ChemicalElementType.HELIUM -> R.drawable.ic_element_002_he_helium
            ChemicalElementType.CARBON -> R.drawable.ic_element_006_c_carbon
            ChemicalElementType.NITROGEN -> R.drawable.ic_element_007_n_nitrogen
            ChemicalElementType.OXYGEN -> R.drawable.ic_element_008_o_oxygen
            ChemicalElementType.NEON -> R.drawable.ic_element_010_ne_neon
            ChemicalElementType.MAGNESIUM -> R.drawable.ic_element_012_mg_magnesium
            ChemicalElementType.SILICON -> R.drawable.ic_element_014_si_silicon
            ChemicalElementType.PHOSPHORUS -> R.drawable.ic_element_015_p_phosphorus
            ChemicalElementType.SULFUR -> R.drawable.ic_element_016_s_sulfur
            ChemicalElementType.IRON -> R.drawable.ic_element_026_fe_iron
            ChemicalElementType.COPPER -> R.drawable.ic_element_029_cu_copper
            ChemicalElementType.KRYPTON -> R.drawable.ic_element_036_kr_krypton
            ChemicalElementType.SILVER -> R.drawable.ic_element_047_ag_silver
            ChemicalElementType.ANTIMONY -> R.drawable.ic_element_051_sb_antimony
            ChemicalElementType.PLATINUM -> R.drawable.ic_element_078_pt_platinum
            ChemicalElementType.GOLD -> R.drawable.ic_element_079_au_gold
            ChemicalElementType.BISMUTH -> R.drawable.ic_element_083_bi_bismuth
            ChemicalElementType.FRANCIUM -> R.drawable.ic_element_087_fr_francium
            ChemicalElementType.URANIUM -> R.drawable.ic_element_092_u_uranium
        }
        return context.getDrawable(drawableResId)!!.mutate()
    }

    private fun adjustFitMatrix() {
        // Without data there is no puzzle size to fit, so both matrices keep their previous
        // values.
        val puzzleData = puzzleData ?: return
        // The matrix is filled from the puzzle size and the view's current size. The view's width
        // and height are 0 before the first layout, and onLayout recomputes the matrix once they
        // are real.
        MatrixUtils.adjustFitMatrix(
            fitMatrix,
            puzzleData.width.toFloat(),
            puzzleData.height.toFloat(),
            width.toFloat(),
            height.toFloat()
        )
        // Matrix.invert leaves its target untouched when fitMatrix cannot be inverted, for example
        // at a zero view size. Resetting first makes the inverse identity in that case rather than
        // a stale mapping.
        fitInverseMatrix.reset()
        fitMatrix.invert(fitInverseMatrix)
    }
}
