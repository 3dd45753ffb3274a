/*
 * Draws an arithmetic expression as a centered row of operators, constants and variable slots,
 * with a grid of draggable components along the bottom, and lets the user fill variables by
 * scrolling pickers or dropping components onto slots. refreshHelpers computes the on-screen
 * bounds of every element and component into two helper lists whose indices mirror elementList and
 * componentList. onDraw, onDown and onScroll all index into those lists, so they must be rebuilt
 * whenever the expression or the view size changes. A gesture runs from the detector's onDown,
 * which picks either picker scrolling or component dragging, through onScroll, to ACTION_UP in
 * onTouchEvent, which settles the picker or drops the component. Fields such as pickerVariable,
 * scrollDelta, draggedComponentIndex and dropVariableIndex carry that gesture's state, and two
 * Observables report releases and picker row changes.
 */
package com.oblatro.lines.game.calculation2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withTranslation

import com.oblatro.lines.game.calculation2.models.ArithmeticExpression
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.withAlpha

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Customized View for interactive arithmetic expressions.
 */
class ArithmeticExpressionView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    /**
     * Constructor used when inflating from layout XML; it passes 0, so no default style attribute
     * is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    // ------------------------------------------------------------------------
    // ArithmeticExpression
    // ------------------------------------------------------------------------

    var arithmeticExpression: ArithmeticExpression? = null
        set(value) {
            // Every assignment rebuilds the helper lists. Before layout, width and height are 0,
            // so the bounds are computed again by onLayout once the size changes.
            field = value
            refreshHelpers()
        }

    /**
     * Variable whose picker is being scrolled in the current gesture. It is set in onDown and
     * cleared on ACTION_UP, and while it is non-null onScroll and onTouchEvent handle only the
     * picker.
     */
    private var pickerVariable: ArithmeticExpression.Variable? = null
    /**
     * Fractional offset, in picker rows, added to selectedIndex when drawing. During a scroll it
     * is clamped so that selectedIndex + scrollDelta stays between 0 and the last picker index,
     * and after release it is animated back to 0.
     */
    private var scrollDelta = 0f
    /**
     * Sum of onScroll distanceY for the current picker gesture, in pixels. It grows when the
     * finger moves up, because the detector reports the previous position minus the current one,
     * and it is reset on ACTION_UP.
     */
    private var verticalScrollDistance = 0f

    // ------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------

    private val variableSize = context.resources.getDimension(R.dimen.expression_height)
    private val variableBorderSize = 4f.dpToPx(context)
    private val variableCornerRadius = 16f.dpToPx(context)
    private val componentBorderSize = 2f.dpToPx(context)

    /**
     * Picker variables get bounds this tall instead of variableSize, so their touch area and
     * background cover the neighbouring rows.
     */
    private val pickerHeight = context.resources.getDimension(R.dimen.expression_picker_height)

    /**
     * Horizontal space between [ArithmeticExpression.Element]s and between Components,
     * also used as padding around the Component rows.
     */
    private val elementHorizontalSpace: Float = 8f.dpToPx(context)

    /**
     * One helper per expression element, in elementList order. drawArithmeticExpression indexes
     * this list by element index, so it must match elementList in length.
     */
    private val expressionElementHelperList = mutableListOf<ExpressionElementHelper>()
    private class ExpressionElementHelper {
        /** Area representing [ArithmeticExpression.Element]'s bounds on the [Canvas]. */
        val bounds: RectF = RectF()
    }

    /**
     * One helper per component, in componentList order. draggedComponentIndex indexes both lists.
     */
    private val componentHelperList = mutableListOf<ComponentHelper>()
    private class ComponentHelper {
        /** Area representing [ArithmeticExpression.Component]'s bounds on the [Canvas]. */
        val bounds: RectF = RectF()

        // Offset from the component's home cell at which its content is drawn. Zero means the
        // component sits in its cell, and a value of variable bounds minus cell bounds places it
        // on a variable. onDown subtracts this offset before hit testing.
        var dragTranslationX = 0f
        var dragTranslationY = 0f
    }

    /**
     * Vertical gradient over pickerHeight that fades from transparent to 16% white and back. Its
     * coordinates start at 0, so it is drawn inside a canvas translated to the picker's top-left.
     */
    private val pickerBackgroundPaint = Paint()
        .apply {
            style = Paint.Style.FILL
            shader = LinearGradient(
                variableSize / 2f, 0f,
                variableSize / 2f, pickerHeight,
                intArrayOf(
                    Color.WHITE.withAlpha(0f),
                    Color.WHITE.withAlpha(0.16f),
                    Color.WHITE.withAlpha(0f)
                ), floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }

    /**
     * Paint shared by all variable and cell drawing. Its state carries over between calls, so each
     * draw sets the style, colour and stroke fields it relies on.
     */
    private val backgroundPaint = Paint()
        .apply {
            strokeWidth = variableBorderSize
        }

    /**
     * Centre alignment makes the x passed to drawText the horizontal centre of the text, which is
     * why callers pass bounds.centerX().
     */
    private val textPaint = Paint()
        .apply {
            typeface = ResourcesCompat.getFont(context, com.oblatro.lines.ui.R.font.kalam_bold)
            color = WHITE_COLOR
            textSize = context.resources.getDimension(R.dimen.expression_text_height)
            textAlign = Paint.Align.CENTER
        }

    /**
     * The gradient face is 5dp shorter than the cell. Because the full cell is filled with the
     * solid state colour first, a strip of that colour stays visible below the gradient.
     */
    private val componentGradientHeight = variableSize - 5f.dpToPx(context)

    /**
     * All three gradients use local coordinates from 0 to componentGradientHeight and are drawn
     * after translating to the cell's top-left corner.
     */
    private val neutralComponentGradient = LinearGradient(
        variableSize / 2f, 0f,
        variableSize / 2f, componentGradientHeight,
        Color.parseColor("#8FD0FF"), Color.parseColor("#1F98FF"), Shader.TileMode.CLAMP
    )

    private val correctComponentGradient = LinearGradient(
        variableSize / 2f, 0f,
        variableSize / 2f, componentGradientHeight,
        Color.parseColor("#45E438"), Color.parseColor("#19A60D"), Shader.TileMode.CLAMP
    )

    private val wrongComponentGradient = LinearGradient(
        variableSize / 2f, 0f,
        variableSize / 2f, componentGradientHeight,
        Color.parseColor("#FF5271"), Color.parseColor("#DE1445"), Shader.TileMode.CLAMP
    )

    private val componentBackgroundPaint = Paint()
        .apply {
            style = Paint.Style.FILL
        }

    private val debugPaint = Paint()
        .apply {
            style = Paint.Style.FILL
            color = Color.RED.withAlpha(0.1f)
        }

    /**
     * Scratch rect filled by getTextBounds. Only drawDefaultVariableElement reads its height to
     * centre text vertically.
     */
    private val textBounds = Rect()

    /**
     * Last rounded picker row seen. onScroll emits a tick only when the rounded row differs from
     * this value.
     */
    private var prevScrollIndex = -1
    /**
     * Index of the component being dragged, or -1 when none is. The dragged component is also
     * drawn last so it appears above the others.
     */
    private var draggedComponentIndex = -1
    /**
     * Element index of the variable currently highlighted under the finger as a drop target, or -1
     * when there is none.
     */
    private var dropVariableIndex = -1

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true claims the gesture so that later scroll events arrive. Pickers are
        // checked before components, so a picker wins wherever the two areas overlap.
        override fun onDown(event: MotionEvent): Boolean {
            val expression = arithmeticExpression ?: return false

            // Check if a picker Variable is touched
            val elementIndex = expressionElementHelperList.indexOfFirst { elementHelper ->
                elementHelper.bounds.contains(event.x, event.y)
            }
            // Hit testing uses the static element bounds. For a picker-enabled variable these are
            // pickerHeight tall.
            if (elementIndex != -1) {
                val element = expression.elementList[elementIndex]
                // Only picker-enabled variables start a picker scroll. Touches on other elements
                // fall through to the component check.
                if (element is ArithmeticExpression.Variable && element.pickerEnabled) {
                    pickerVariable = element
                    // Seeding with the current selection means the first tick fires only when the
                    // rounded row moves away from it.
                    prevScrollIndex = element.selectedIndex
                    return true
                }
            }

            // Check if any component is touched.
            val helperIndex = componentHelperList.indexOfFirst { componentHelper ->
                val componentEventX = event.x - componentHelper.dragTranslationX
                // The touch point is shifted back by the component's translation, so the test
                // matches where the component is drawn, including one resting on a variable.
                val componentEventY = event.y - componentHelper.dragTranslationY
                return@indexOfFirst componentHelper.bounds.contains(componentEventX, componentEventY)
            }

            if (helperIndex != -1) {
                // Picking up a component detaches it from every variable that references its id
                // and clears their values, so an already placed component can be dragged off
                // again.
                draggedComponentIndex = helperIndex
                val component = expression.componentList[helperIndex]
                expression.elementList.asSequence()
                    .filter { element -> element is ArithmeticExpression.Variable }
                    .map { element -> element as ArithmeticExpression.Variable }
                    .filter { variable -> variable.componentId == component.id }
                    .forEach { variable ->
                        variable.componentId = null
                        variable.value = ""
                    }
                return true
            }

            return false
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            val expression = arithmeticExpression ?: return false

            // Check if component picker is scrolled
            pickerVariable?.let { variable ->
                // Add current distance to verticalScrollDistance
                verticalScrollDistance += distanceY

                // Calculate scroll delta measured in picker values
                val factor = verticalScrollDistance / variableSize
                // Example: variableSize 100px and a total upward movement of 250px give factor
                // 2.5. With selectedIndex 1 and five numbers, the allowed range is -1 to 3, so
                // scrollDelta becomes 2.5.
                scrollDelta = factor
                    .coerceIn(
                        -variable.selectedIndex.toFloat(),
                        (variable.pickerNumberList.size - variable.selectedIndex - 1).toFloat()
                    )

                // Continuing the example, 1 + 2.5 = 3.5 rounds to 4. The tick is emitted once per
                // change of this rounded row, not on every scroll event.
                val roundedScrollIndex = (variable.selectedIndex + scrollDelta).roundToInt()
                if (roundedScrollIndex != prevScrollIndex) {
                    onPickerTickSubject.onNext(Unit)
                    prevScrollIndex = roundedScrollIndex
                }

                invalidate()
                return true
            }

            // Check if any component helper is being dragged and handle its drag
            componentHelperList.getOrNull(draggedComponentIndex)?.let { componentHelper ->
                componentHelper.dragTranslationX -= distanceX
                componentHelper.dragTranslationY -= distanceY

                // The previous highlight is cleared before it is recomputed. getOrNull(-1) yields
                // null, so nothing happens when there was no target.
                expression.elementList.getOrNull(dropVariableIndex).let { element ->
                    if (element is ArithmeticExpression.Variable) {
                        element.dropHighlightEnabled = false
                    }
                }

                // The drop target is found from the finger position e2, not from the component's
                // drawn position.
                val variableIndex = expressionElementHelperList.indexOfFirst { elementHelper ->
                    elementHelper.bounds.contains(e2.x, e2.y)
                }
                // Any Variable element becomes a drop target and is highlighted, whatever its
                // type. Other elements reset the index to -1.
                dropVariableIndex = if (variableIndex != -1 && expression.elementList[variableIndex] is ArithmeticExpression.Variable) {
                    (expression.elementList[variableIndex] as ArithmeticExpression.Variable).dropHighlightEnabled = true
                    variableIndex
                } else {
                    -1
                }

                invalidate()

                return true
            }

            return false
        }
    })

    private val onVariableChangedSubject: Subject<Unit> = PublishSubject.create<Unit>()

    /**
     * Emits each time a dragged component is released, whether it lands on a variable or returns
     * to its cell.
     */
    val onVariableChangedObservable: Observable<Unit> = onVariableChangedSubject

    private val onPickerTickSubject: Subject<Unit> = PublishSubject.create<Unit>()

    /**
     * Emits once each time the rounded picker row changes during a scroll.
     */
    val onPickerTickObservable: Observable<Unit> = onPickerTickSubject

    /**
     * ACTION_UP is handled here. A picker release is consumed without reaching the detector, while
     * a drag release is processed and then also passed on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val expression = arithmeticExpression ?: return false

        // Scroll delta to index animation
        pickerVariable?.let { variable ->
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    // Reset helper values
                    pickerVariable = null
                    verticalScrollDistance = 0f

                    // Example: selectedIndex 1 and scrollDelta 2.4 give scrollIndex 3.4.
                    // selectedIndex becomes 3 and the remaining 0.4 keeps the drawn position
                    // unchanged, so the animation then slides 0.4 back to 0.
                    val scrollIndex = variable.selectedIndex + scrollDelta

                    variable.selectedIndex = scrollIndex.roundToInt()
                    scrollDelta = scrollIndex - variable.selectedIndex

                    invalidate()

                    // Animate scrolling to the selected index
                    ValueAnimator.ofFloat(
                        scrollDelta, 0f
                    ).apply {
                        // The 200ms animation updates scrollDelta and redraws on every frame.
                        duration = 200L
                        addUpdateListener { valueAnimator ->
                            scrollDelta = valueAnimator.animatedValue as Float
                            invalidate()
                        }
                    }.start()

                    // Returning here skips the gesture detector for this release.
                    return true
                }
            }
        }

        // Drop component
        val component = expression.componentList.getOrNull(draggedComponentIndex)
        // Both lookups use getOrNull, so with draggedComponentIndex -1 both are null and the drop
        // block is skipped.
        val componentHelper = componentHelperList.getOrNull(draggedComponentIndex)
        if (componentHelper != null && component != null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    // Reset the dragged component index
                    draggedComponentIndex = -1

                    if (dropVariableIndex != -1) {
                        // The cast holds because onScroll sets dropVariableIndex only for Variable
                        // elements.
                        val variable = expression.elementList[dropVariableIndex] as ArithmeticExpression.Variable

                        // If corresponding Variable already has a Component - reset its x and y position
                        if (variable.componentId != null) {
                            // A component already on this variable is sent back to its cell by
                            // zeroing its translation. The variable's componentId is then
                            // overwritten with the dropped component's id.
                            val beforeIndex = expression.componentList.indexOfFirst { tempComponent -> tempComponent.id == variable.componentId }
                            val beforeComponentHelper = componentHelperList[beforeIndex]
                            beforeComponentHelper.dragTranslationX = 0f
                            beforeComponentHelper.dragTranslationY = 0f
                        }

                        // Find Variable position
                        val newVariableHelper = expressionElementHelperList[dropVariableIndex]

                        // Set Variable's component value
                        variable.value = component.value
                        variable.componentId = component.id
                        variable.dropHighlightEnabled = false

                        // Move Component onto Variable holder
                        componentHelper.dragTranslationX = newVariableHelper.bounds.left - componentHelper.bounds.left
                        // The translation is the variable's top-left minus the cell's top-left.
                        // For example, cell left 40 and variable left 300 give an X translation of
                        // 260, so the component is drawn exactly over the slot.
                        componentHelper.dragTranslationY = newVariableHelper.bounds.top - componentHelper.bounds.top

                        // Reset the drop variable index
                        dropVariableIndex = -1
                    } else {
                        // Without a drop target, the component snaps back to its home cell.
                        componentHelper.dragTranslationX = 0f
                        componentHelper.dragTranslationY = 0f
                    }

                    // Listeners are notified on every release of a dragged component, including
                    // the snap-back case.
                    onVariableChangedSubject.onNext(Unit)
                    invalidate()
                }
            }
        }

        // Every event that is not a picker release reaches the detector, so it keeps its own
        // gesture state consistent.
        return gestureDetector.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Bounds depend on width and height, so they are recomputed only when the layout actually
        // changed.
        if (changed) {
            refreshHelpers()
        }
    }

    /**
     * Rebuilds both helper lists from scratch. Clearing them first removes stale entries, and a
     * null expression leaves them empty, which onDraw tolerates because it returns early.
     */
    private fun refreshHelpers() {
        // Clean up helpers
        expressionElementHelperList.clear()
        componentHelperList.clear()

        // Invalidating before the null check makes the view redraw even when the expression was
        // removed.
        invalidate()

        val expression = arithmeticExpression ?: return

        // Calculate total width of all Elements
        val expressionTotalWidth = expression.elementList.foldIndexed(
            initial = 0f
        ) { index, acc, element ->
            acc + when (element) {
                is ArithmeticExpression.Operator -> textPaint.measureText(element.value)
                is ArithmeticExpression.Constant -> textPaint.measureText(element.value)
                is ArithmeticExpression.Variable -> variableSize
                // Add space to all Elements except the last one
            } + if (index != expression.elementList.lastIndex) elementHorizontalSpace else 0f
        }

        // Draw Elements horizontally with 0f vertical offset in the center of our height
        var currentHorizontalOffset = (width - expressionTotalWidth) / 2f
        // The row is centred horizontally. For example, width 1000 and a total element width of
        // 600 put the first element at x 200, and all elements share the vertical centre height /
        // 2.
        val verticalOffset = height / 2f

        // Elements are placed left to right, advancing by each element's width plus
        // elementHorizontalSpace. Each is vertically centred on verticalOffset.
        expression.elementList.forEachIndexed { index, element ->
            val helper = ExpressionElementHelper()
            currentHorizontalOffset += when (element) {
                is ArithmeticExpression.Operator -> textPaint.measureText(element.value).also { width ->
                    helper.bounds.set(
                        currentHorizontalOffset, verticalOffset - variableSize / 2f,
                        currentHorizontalOffset + width, verticalOffset + variableSize / 2f
                    )
                }
                is ArithmeticExpression.Constant -> textPaint.measureText(element.value).also { width ->
                    helper.bounds.set(
                        currentHorizontalOffset, verticalOffset - variableSize / 2f,
                        currentHorizontalOffset + width, verticalOffset + variableSize / 2f
                    )
                }
                is ArithmeticExpression.Variable -> variableSize.also { size ->
                    if (element.pickerEnabled) {
                        // Picker variables get bounds pickerHeight tall on the same centre line,
                        // so touches above and below the slot still start a scroll.
                        helper.bounds.set(
                            currentHorizontalOffset, verticalOffset - pickerHeight / 2f,
                            currentHorizontalOffset + size, verticalOffset + pickerHeight / 2f
                        )
                    } else {
                        helper.bounds.set(
                            currentHorizontalOffset, verticalOffset - variableSize / 2f,
                            currentHorizontalOffset + size, verticalOffset + variableSize / 2f
                        )
                    }
                }
            } + elementHorizontalSpace

            // Helpers are appended in element order, keeping the index match with elementList.
            expressionElementHelperList.add(helper)
        }

        // Components are laid out in rows that wrap to fit the available width.
        val maximumComponentPerLine = width.toFloat()
            .minus(elementHorizontalSpace * 2)
            .div(variableSize + elementHorizontalSpace)
            .let { Math.floor(it.toDouble()).toFloat() }
            .toInt()

        // Calculate position of each Component cell, rows are centered and stacked from the bottom.
        expression.componentList.forEachIndexed { index, component ->
            val helper = ComponentHelper()

            val lineIndex = index / maximumComponentPerLine
            val columnIndex = index % maximumComponentPerLine

            val maximumComponentPerCurrentLine =
                Math.min(expression.componentList.size - lineIndex * maximumComponentPerLine, maximumComponentPerLine)

            // This padding centres each line. Continuing the example, a line of 2 cells gets (1000
            // - 40 - 280 - 20) / 2 = 330.
            val horizontalLinePadding =
                (width - 2 * elementHorizontalSpace - maximumComponentPerCurrentLine * variableSize - (maximumComponentPerCurrentLine - 1) * elementHorizontalSpace) / 2

            helper.bounds.apply {
                // For that line, the left edges are 20 + 330 + column × 160, giving 350 and 510.
                left = elementHorizontalSpace + horizontalLinePadding + columnIndex * (variableSize + elementHorizontalSpace)
                right = left + variableSize
                bottom = height - elementHorizontalSpace - lineIndex * (variableSize + elementHorizontalSpace)
                top = bottom - variableSize
            }

            componentHelperList.add(helper)
        }

        // Move Components already assigned to a Variable onto its holder
        expression.elementList.forEachIndexed { index, element ->
            if (element is ArithmeticExpression.Variable) {
                // The fresh helpers start with zero translation, so components already assigned to
                // a COMPONENT-type variable are moved back onto it here. An id not found in
                // componentList is skipped.
                if (element.type == ArithmeticExpression.Variable.Type.COMPONENT && element.componentId != null) {
                    val componentIndex = expression.componentList.indexOfFirst { component -> component.id == element.componentId }
                    if (componentIndex != -1) {
                        val variableHelper = expressionElementHelperList[index]
                        val componentHelper = componentHelperList[componentIndex]

                        componentHelper.dragTranslationX = variableHelper.bounds.left - componentHelper.bounds.left
                        componentHelper.dragTranslationY = variableHelper.bounds.top - componentHelper.bounds.top
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val expression = arithmeticExpression ?: return

        drawArithmeticExpression(canvas, expression)
    }

    /**
     * The drawing order sets the layering: elements, then empty cells, then components at rest,
     * and the dragged component last so it covers everything else.
     */
    private fun drawArithmeticExpression(canvas: Canvas, expression: ArithmeticExpression) {
        // Draw equation elements
        expression.elementList.forEachIndexed { index, element ->
            val helper = expressionElementHelperList[index]
            when (element) {
                is ArithmeticExpression.Operator -> drawOperatorElement(canvas, element, helper)
                is ArithmeticExpression.Constant -> drawConstantElement(canvas, element, helper)
                is ArithmeticExpression.Variable -> drawVariableElement(canvas, element, helper)
            }
        }

        // Draw all Component holders
        expression.componentList.forEachIndexed { index, component ->
            val componentHelper = componentHelperList[index]
            // Cells are drawn at their home bounds regardless of translation, so a moved component
            // leaves its empty slot visible.
            drawComponentCell(canvas, component, componentHelper)
        }

        // Draw all Components
        expression.componentList.forEachIndexed { index, component ->
            if (draggedComponentIndex != index) {
                val componentHelper = componentHelperList[index]
                drawComponentContent(canvas, component, componentHelper)
            }
        }

        // Draw dragged Component - always on the top
        if (draggedComponentIndex != -1) {
            val component = expression.componentList[draggedComponentIndex]
            val componentHelper = componentHelperList[draggedComponentIndex]
            drawComponentContent(canvas, component, componentHelper)
        }
    }

    private fun drawOperatorElement(
        canvas: Canvas,
        element: ArithmeticExpression.Operator,
        helper: ExpressionElementHelper
    ) {
        // textPaint is shared, so the colour is set before each draw. A baseline of centerY +
        // textSize / 2 places the text roughly around the vertical centre.
        textPaint.color = BLUE_500_COLOR
        textPaint.getTextBounds(element.value, 0, element.value.length, textBounds)
        canvas.drawText(
            element.value,
            helper.bounds.centerX(), helper.bounds.centerY() + textPaint.textSize / 2f,
            textPaint
        )
    }

    private fun drawConstantElement(
        canvas: Canvas,
        element: ArithmeticExpression.Constant,
        helper: ExpressionElementHelper
    ) {
        // Same placement as operators, with WHITE_COLOR text.
        textPaint.color = WHITE_COLOR
        textPaint.getTextBounds(element.value, 0, element.value.length, textBounds)
        canvas.drawText(
            element.value,
            helper.bounds.centerX(), helper.bounds.centerY() + textPaint.textSize / 2f,
            textPaint
        )
    }

    private fun drawVariableElement(
        canvas: Canvas,
        element: ArithmeticExpression.Variable,
        helper: ExpressionElementHelper
    ) {
        // Drawing is chosen by type, while pickerEnabled decides bounds and touch handling. The
        // two are set independently on the Variable.
        when (element.type) {
            ArithmeticExpression.Variable.Type.DEFAULT -> {
                drawDefaultVariableElement(canvas, element, helper)
            }
            ArithmeticExpression.Variable.Type.PICKER -> {
                drawPickerVariableElement(canvas, element, helper)
            }
            ArithmeticExpression.Variable.Type.COMPONENT -> {
                drawComponentVariableElement(canvas, element, helper)
            }
        }
    }

    private fun drawDefaultVariableElement(
        canvas: Canvas,
        element: ArithmeticExpression.Variable,
        helper: ExpressionElementHelper
    ) {
        drawDefaultVariableBackground(element, canvas, helper)

        // A blank value shows the label at 40% alpha as a placeholder. Here the baseline uses the
        // measured text height rather than textSize.
        if (element.value.isNotBlank()) {
            textPaint.color = WHITE_COLOR
            textPaint.getTextBounds(element.value, 0, element.value.length, textBounds)
            canvas.drawText(
                element.value,
                helper.bounds.centerX(), helper.bounds.centerY() + textBounds.height() / 2f,
                textPaint
            )
        } else {
            textPaint.color = WHITE_COLOR.withAlpha(0.4f)
            textPaint.getTextBounds(element.label, 0, element.label.length, textBounds)
            canvas.drawText(
                element.label,
                helper.bounds.centerX(), helper.bounds.centerY() + textBounds.height() / 2f,
                textPaint
            )
        }
    }

    private fun drawPickerVariableElement(
        canvas: Canvas,
        element: ArithmeticExpression.Variable,
        helper: ExpressionElementHelper
    ) {
        // Draw picker background
        canvas.withTranslation(
            helper.bounds.left, helper.bounds.top
        ) {
            // The background spans the full picker height from the top of the bounds, behind the
            // slot box.
            drawRect(0f, 0f, variableSize, pickerHeight, pickerBackgroundPaint)
        }

        drawDefaultVariableBackground(element, canvas, helper)

        element.pickerNumberList.forEachIndexed { index, number ->
            // Offset of this value from the selected one, in picker rows
            val z = index - element.selectedIndex - scrollDelta
            // Each number is offset from the centre line by variableSize per row. For example,
            // with selectedIndex 2 and scrollDelta 0.3, index 3 has z 0.7 and is drawn 0.7 rows
            // below centre.
            canvas.withTranslation(
                helper.bounds.left,
                helper.bounds.centerY() + variableSize * z
            ) {
                // Alpha falls linearly to 0 at three rows from the centre and is then squared. So
                // z 0 gives 1, z 1.5 gives 0.25, and any z of 3 or more gives 0.
                val alpha = (3f - Math.min(3f, abs(z))) / 3f
                textPaint.color = WHITE_COLOR.withAlpha(alpha * alpha)
                textPaint.getTextBounds(element.value, 0, element.value.length, textBounds)
                // The canvas is already translated to bounds.left, so half the width is the
                // horizontal centre.
                drawText(
                    number,
                    helper.bounds.width() / 2f, textPaint.textSize / 2f,
                    textPaint
                )
            }
        }
    }

    /**
     * An empty component slot gets a dark fill with a dashed border. While it is the drop target
     * it uses the state-coloured box from drawDefaultVariableBackground instead.
     */
    private fun drawComponentVariableElement(
        canvas: Canvas,
        element: ArithmeticExpression.Variable,
        helper: ExpressionElementHelper
    ) {
        if (element.dropHighlightEnabled) {
            drawDefaultVariableBackground(element, canvas, helper)
        } else {
            // Draw background color
            backgroundPaint.style = Paint.Style.FILL
            backgroundPaint.color = ASPHALT_100_COLOR
            canvas.drawRoundRect(
                helper.bounds.left, helper.bounds.centerY() - variableSize / 2f,
                helper.bounds.right, helper.bounds.centerY() + variableSize / 2f,
                variableCornerRadius, variableCornerRadius, backgroundPaint
            )

            // Draw dashed borders
            backgroundPaint.style = Paint.Style.STROKE
            // Each border edge is inset by half the stroke width so the stroke stays inside the
            // slot.
            backgroundPaint.strokeWidth = componentBorderSize
            backgroundPaint.pathEffect = DashPathEffect(
                floatArrayOf(4f.dpToPx(context), 4f.dpToPx()),
                0f
            )
            backgroundPaint.color = ASPHALT_600_COLOR
            canvas.drawRoundRect(
                helper.bounds.left + componentBorderSize / 2f, helper.bounds.centerY() - variableSize / 2f + componentBorderSize / 2f,
                helper.bounds.right - componentBorderSize / 2f, helper.bounds.centerY() + variableSize / 2f - componentBorderSize / 2f,
                variableCornerRadius, variableCornerRadius, backgroundPaint
            )
        }
    }

    /**
     * The box height comes from centerY ± variableSize / 2 rather than the bounds' top and bottom,
     * so a picker's taller bounds still get a normal-sized box.
     */
    private fun drawDefaultVariableBackground(
        element: ArithmeticExpression.Variable,
        canvas: Canvas,
        helper: ExpressionElementHelper
    ) {
        // Variable fill
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = when (element.state) {
            ArithmeticExpression.Variable.State.DISABLED -> ASPHALT_600_COLOR
            ArithmeticExpression.Variable.State.NEUTRAL -> BLUE_200_COLOR
            ArithmeticExpression.Variable.State.CORRECT -> GREEN_200_COLOR
            ArithmeticExpression.Variable.State.WRONG -> RED_150_COLOR
        }
        canvas.drawRoundRect(
            helper.bounds.left, helper.bounds.centerY() - variableSize / 2f,
            helper.bounds.right, helper.bounds.centerY() + variableSize / 2f,
            variableCornerRadius, variableCornerRadius, backgroundPaint
        )

        // Variable border
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = variableBorderSize
        // Clears any dash effect left on the shared paint by drawComponentVariableElement.
        backgroundPaint.pathEffect = null
        backgroundPaint.color = when (element.state) {
            ArithmeticExpression.Variable.State.DISABLED -> ASPHALT_600_COLOR
            ArithmeticExpression.Variable.State.NEUTRAL -> BLUE_500_COLOR
            ArithmeticExpression.Variable.State.CORRECT -> GREEN_500_COLOR
            ArithmeticExpression.Variable.State.WRONG -> RED_500_COLOR
        }
        // Only the horizontal edges are inset by half the border.
        canvas.drawRoundRect(
            helper.bounds.left + variableBorderSize / 2f, helper.bounds.centerY() - variableSize / 2f,
            helper.bounds.right - variableBorderSize / 2f, helper.bounds.centerY() + variableSize / 2f,
            variableCornerRadius, variableCornerRadius, backgroundPaint
        )
    }

    /**
     * Draws the empty home cell as a filled rounded rect at the cell's untranslated bounds.
     */
    private fun drawComponentCell(canvas: Canvas, component: ArithmeticExpression.Component, helper: ComponentHelper) {
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = ASPHALT_600_COLOR
        canvas.drawRoundRect(helper.bounds, variableCornerRadius, variableCornerRadius, backgroundPaint)
    }

    private fun drawComponentContent(
        canvas: Canvas,
        component: ArithmeticExpression.Component,
        helper: ComponentHelper
    ) {
        // Everything inside is drawn shifted by the drag translation. The bounds stay at the home
        // cell while the content follows the finger or sits on a variable.
        canvas.withTranslation(
            helper.dragTranslationX, helper.dragTranslationY
        ) {
            // Component background
            componentBackgroundPaint.apply {
                color = when (component.state) {
                    ArithmeticExpression.Component.State.NEUTRAL -> BLUE_500_COLOR
                    ArithmeticExpression.Component.State.CORRECT -> GREEN_300_COLOR
                    ArithmeticExpression.Component.State.WRONG -> RED_300_COLOR
                }
                // The shader is cleared because the same paint holds a gradient from the previous
                // call.
                shader = null
            }
            canvas.drawRoundRect(helper.bounds, variableCornerRadius, variableCornerRadius, componentBackgroundPaint)

            // Component gradient content
            componentBackgroundPaint.apply {
                color = Color.parseColor("#FFFFFF")
                shader = when (component.state) {
                    ArithmeticExpression.Component.State.NEUTRAL -> neutralComponentGradient
                    ArithmeticExpression.Component.State.CORRECT -> correctComponentGradient
                    ArithmeticExpression.Component.State.WRONG -> wrongComponentGradient
                }
            }
            // The gradients use local coordinates, so the canvas is translated to the cell's
            // top-left inside the drag translation.
            canvas.withTranslation(helper.bounds.left, helper.bounds.top) {
                canvas.drawRoundRect(
                    0f, 0f,
                    variableSize, componentGradientHeight,
                    variableCornerRadius, variableCornerRadius, componentBackgroundPaint
                )
            }

            // Draw Component value
            textPaint.color = WHITE_COLOR
            textPaint.getTextBounds(component.displayValue, 0, component.displayValue.length, textBounds)
            // Uses displayValue for the text and the same textSize-based baseline as operators and
            // constants.
            canvas.drawText(
                component.displayValue,
                helper.bounds.centerX(), helper.bounds.centerY() + textPaint.textSize / 2f,
                textPaint
            )
        }
    }

    /**
     * Colours are parsed once and shared by all instances.
     */
    companion object {
        private val WHITE_COLOR = Color.parseColor("#FFFFFF")

        private val BLUE_200_COLOR = Color.parseColor("#003464")
        private val BLUE_400_COLOR = Color.parseColor("#0067C6")
        private val BLUE_500_COLOR = Color.parseColor("#007FF3")

        private val GREEN_200_COLOR = Color.parseColor("#094605")
        private val GREEN_300_COLOR = Color.parseColor("#0A6702")
        private val GREEN_500_COLOR = Color.parseColor("#19A60D")

        private val RED_150_COLOR = Color.parseColor("#440F1C")
        private val RED_300_COLOR = Color.parseColor("#8B102E")
        private val RED_500_COLOR = Color.parseColor("#DE1445")

        private val ASPHALT_100_COLOR = Color.parseColor("#14121E")
        private val ASPHALT_600_COLOR = Color.parseColor("#4C4B67")
    }
}
