/*
 * Reaches each later Calculation 2 variant by skipping puzzles in the game container, and plays it
 * through touches and view-model calls. openPuzzle buys the game, pays for the skips and follows
 * the hint texts until the wanted puzzle shows. Each test then takes the variant fragment's view
 * model for the puzzle data it checks. Drags go through drop, which reads the private bounds of
 * the expression view's helpers by reflection and sends an eight-step gesture from a component's
 * centre to a slot's centre. After a wrong Check the state is read at once and again after the
 * reset, and then the right answer is given and waitForSolved is called with that puzzle's id.
 */
package com.oblatro.lines.game.calculation2

import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.featureaccess.BuyGameSource
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.calculation2.models.ArithmeticExpression.Component
import com.oblatro.lines.game.calculation2.models.ArithmeticExpression.Variable
import com.oblatro.lines.game.calculation2.models.GridCellData
import com.oblatro.lines.game.calculation2.variants.DragAndDropFullEquationPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.DragAndDropFullEquationPuzzleVariantFragmentViewModel
import com.oblatro.lines.game.calculation2.variants.DragAndDropSignEquationPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.DragAndDropSignEquationPuzzleVariantFragmentViewModel
import com.oblatro.lines.game.calculation2.variants.GridEquivalentsToValuePuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.GridEquivalentsToValuePuzzleVariantFragmentViewModel
import com.oblatro.lines.game.calculation2.variants.GridPairsOfValuesPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.GridPairsOfValuesPuzzleVariantFragmentViewModel
import com.oblatro.lines.game.calculation2.variants.KeyboardThreeEquationsPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.KeyboardThreeEquationsPuzzleVariantFragmentViewModel
import com.oblatro.lines.game.calculation2.variants.PickerEquationPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.PickerEquationPuzzleVariantFragmentViewModel
import com.oblatro.lines.gamecontainer.showGameContainer
import com.oblatro.lines.gamecontainer.waitForSolved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Calculation 2's other variants in the container (a phone-sized screen): each puzzle is reached
 * the way a player skips puzzles, 200 coins a skip, and played with taps and drags.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class Calculation2VariantsJobTest {

    /**
     * Each variant's hint in puzzle order: hints[n] is the text shown on puzzle n, counted from 0.
     */
    private val hints = listOf(
        "Choose the correct answer", "Use division to help you answer", "Choose the same equation",
        "Solve all three", "Select the correct answer", "Drag and drop to complete",
        "Complete for a correct equation", "Match the equal pairs", "Select all that are equal to"
    )

    /** Buys Calculation, opens its container and skips to the puzzle, past each level complete by its Next. */
    private fun openPuzzle(puzzleId: Int): AppDriver {
        val app = AppDriver.start()
        val application = app.activity.application as LinesApplication
        // Adds 2900 plus 200 for every puzzle skipped, so openPuzzle(4) adds 3700.
        application.coinsCoordinator.addCoins(AddCoinsRequest(2900 + 200 * puzzleId, showFeedback = false))
        application.gameAccessCoordinator.purchaseGame(GameType.CALCULATION, BuyGameSource.GAME_LOCKED_POPUP)
        app.showGameContainer("CALCULATION")
        // Each pass waits for puzzle id - 1 to show and then skips it with the next button.
        for (id in 1..puzzleId) {
            app.waitFor(hints[id - 1]) { app.texts().contains(hints[id - 1]) }
            app.tapId(R.id.next_puzzle_button)
            // Puzzles come three to a level, so after puzzles 2, 5, … are skipped the
            // level-complete screen is passed by its Next panel; openPuzzle(4) skips puzzles 0, 1
            // and 2, passes the level screen, skips 3 and lands on 4.
            if (id % 3 == 0) app.tapId(R.id.next_level_color_press_panel_view)
        }
        app.waitFor(hints[puzzleId]) { app.texts().contains(hints[puzzleId]) }
        return app
    }

    /**
     * The view's rectangle in screen pixels, built from its on-screen top-left and its size, so
     * rectangles of views with different parents can be compared.
     */
    private fun View.screenRect(): Rect = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    private inline fun <reified T : ViewModel> Fragment.model(): T = ViewModelProvider(this)[T::class.java]

    /**
     * Reads a private list field of the view by reflection; the element type is not checked.
     */
    private fun <T> ArithmeticExpressionView.helpers(name: String): List<T> =
        @Suppress("UNCHECKED_CAST") (ArithmeticExpressionView::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(this) as List<T>)

    /**
     * Reads the helper's private bounds field by reflection; its centre is used as a touch point
     * on the view.
     */
    private fun ArithmeticExpressionView.bounds(helperList: String, index: Int): RectF {
        val helper = helpers<Any>(helperList)[index]
        return helper.javaClass.getDeclaredField("bounds").apply { isAccessible = true }.get(helper) as RectF
    }

    /** A finger put down at (x, y) and moved by (dx, dy) in a few steps, then lifted. */
    private fun AppDriver.drag(view: ArithmeticExpressionView, x: Float, y: Float, dx: Float, dy: Float) {
        // One down time serves the whole gesture, and each step is 10 ms later than the one
        // before.
        val downTime = SystemClock.uptimeMillis()
        // Step k lies k/8 of the way along, so dx = 80 moves the finger 10 pixels per step and
        // reaches the full offset at step 8.
        fun send(action: Int, step: Int) = MotionEvent.obtain(downTime, downTime + step * 10L, action, x + dx * step / 8, y + dy * step / 8, 0)
            .also { view.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..8) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 8)
        // Lets 300 ms of the app's clock pass after the finger lifts.
        idle(300)
    }

    /** Drags component [componentIndex] onto the expression's element [elementIndex]. */
    private fun AppDriver.drop(view: ArithmeticExpressionView, componentIndex: Int, elementIndex: Int) {
        val from = view.bounds("componentHelperList", componentIndex)
        val to = view.bounds("expressionElementHelperList", elementIndex)
        // The drag offset is the difference between the two centres, so the finger ends on the
        // element's centre.
        drag(view, from.centerX(), from.centerY(), to.centerX() - from.centerX(), to.centerY() - from.centerY())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for the check of the next button
    fun keyboardThreeEquations() {
        // Puzzle 3 is the keyboard variant whose hint is "Solve all three".
        val app = openPuzzle(3)
        // The next puzzle is locked: the next button shows its arrow and "-200" within its row;
        // the previous button shows no badge.
        val next = app.views().first { it.id == R.id.next_puzzle_button }
        val button = next.screenRect()
        val arrow = app.views(next).first { it.id == R.id.icon_image_view } as ImageView
        val price = app.views(next).filterIsInstance<TextView>().single { it.text == "-200" }
        // The arrow has a drawable, and both the arrow and the price lie inside the button's
        // screen rectangle.
        assertTrue(arrow.drawable != null && button.contains(arrow.screenRect()) && button.contains(price.screenRect()))
        val previous = app.views().first { it.id == R.id.previous_puzzle_button }
        assertTrue(app.views(previous).none { it.id == R.id.badge_constraint_layout })
        val data = app.await<KeyboardThreeEquationsPuzzleVariantFragment>()
            .model<KeyboardThreeEquationsPuzzleVariantFragmentViewModel>().puzzleDataObservable.blockingFirst().data!!
        // 8 + x = 15: 6 is refused and cleared for another try.
        app.tapId(R.id.keyboard_button_6_frame_layout)
        app.tapText("Check")
        app.idle(300)
        // Still on the first equation, with its variable emptied.
        assertEquals(0, data.currentExpressionIndex)
        assertEquals("", data.currentVariable.value)

        for (answer in listOf("7", "10", "9")) {
            // Each digit is typed through its key, found by resource name, so "10" taps
            // keyboard_button_1 and then keyboard_button_0; 7, 10 and 9 answer the three equations
            // in turn.
            for (digit in answer) app.tapId(app.activity.resources.getIdentifier("keyboard_button_${digit}_frame_layout", "id", app.activity.packageName))
            app.tapText("Check")
        }
        app.waitForSolved("CALCULATION", 3)
    }

    @Test
    fun keyboardThreeEquationsKeepsAnAnswerGivenDuringTheWrongAnswerReset() {
        val app = openPuzzle(3)
        val model = app.await<KeyboardThreeEquationsPuzzleVariantFragment>().model<KeyboardThreeEquationsPuzzleVariantFragmentViewModel>()
        val data = model.puzzleDataObservable.blockingFirst().data!!
        val first = data.arithmeticExpressionList[0].elementList.filterIsInstance<Variable>().single()
        // 8 + x = 15: 6 is refused, and within the 300 ms it shows as wrong, 7 is typed and accepted
        // (the keys' own actions, called at once: a tap here lets 300 ms pass).
        model.enterDigit("6")
        model.checkAnswer()
        model.deleteDigit()
        model.enterDigit("7")
        model.checkAnswer()
        // 600 ms covers the 300 ms wrong display and more; afterwards the first equation has to
        // keep 7 as correct while the second one is current.
        app.idle(600)
        assertEquals(1, data.currentExpressionIndex)
        assertEquals("7", first.value)
        assertEquals(Variable.State.CORRECT, first.state)
    }

    @Test
    fun pickerEquation() {
        val app = openPuzzle(4)
        val fragment = app.await<PickerEquationPuzzleVariantFragment>()
        val view = fragment.requireView().findViewById<ArithmeticExpressionView>(R.id.arithmetic_expression_view)
        val elements = fragment.model<PickerEquationPuzzleVariantFragmentViewModel>()
            .puzzleDataObservable.blockingFirst().data!!.arithmeticExpression.elementList
        val variable = elements.filterIsInstance<Variable>().single()
        val box = view.bounds("expressionElementHelperList", elements.indexOf(variable))
        // The picker moves one row for each expression_height of drag.
        val rowHeight = view.resources.getDimension(R.dimen.expression_height)
        // x + 6 = 14 on a picker of 0, 2 .. 20: an upward drag moves it on one row per row height.
        fun pickRow(row: Int) = app.drag(view, box.centerX(), box.centerY(), 0f, -(row - variable.selectedIndex) * rowHeight)

        pickRow(3)
        // Row 3 of 0, 2, 4, 6 is 6, which makes 12 rather than 14.
        assertEquals("6", variable.pickerNumberList[variable.selectedIndex])
        app.tapText("Check")
        assertEquals(Variable.State.WRONG, variable.state)
        // After 600 ms the wrong mark is cleared back to neutral.
        app.idle(600)
        assertEquals(Variable.State.NEUTRAL, variable.state)

        // Row 4 is 8, and 8 + 6 = 14.
        pickRow(4)
        app.tapText("Check")
        assertEquals(Variable.State.CORRECT, variable.state)
        app.waitForSolved("CALCULATION", 4)
    }

    @Test
    fun dragAndDropSignEquation() {
        val app = openPuzzle(5)
        val fragment = app.await<DragAndDropSignEquationPuzzleVariantFragment>()
        val view = fragment.requireView().findViewById<ArithmeticExpressionView>(R.id.arithmetic_expression_view)
        val expression = fragment.model<DragAndDropSignEquationPuzzleVariantFragmentViewModel>()
            .puzzleDataObservable.blockingFirst().data!!.arithmeticExpression
        // 8 ? 2 = 16 with + - * / below it: + is refused and sent back, * completes it.
        app.drop(view, 0, 1)
        app.tapText("Check")
        assertEquals(Component.State.WRONG, expression.componentList[0].state)
        app.idle(600)
        // The refused + is taken back out of the blank.
        assertEquals(null, (expression.elementList[1] as Variable).componentId)

        // Component 2, the *, gives 8 * 2 = 16.
        app.drop(view, 2, 1)
        app.tapText("Check")
        assertEquals(Component.State.CORRECT, expression.componentList[2].state)
        app.waitForSolved("CALCULATION", 5)
    }

    @Test
    fun dragAndDropFullEquation() {
        val app = openPuzzle(6)
        val fragment = app.await<DragAndDropFullEquationPuzzleVariantFragment>()
        val view = fragment.requireView().findViewById<ArithmeticExpressionView>(R.id.arithmetic_expression_view)
        val expression = fragment.model<DragAndDropFullEquationPuzzleVariantFragmentViewModel>()
            .puzzleDataObservable.blockingFirst().data!!.arithmeticExpression
        // _ _ _ = 12 from 3 4 * - 5: 3 - 4 is refused and emptied, 3 * 4 solves it.
        for ((component, element) in listOf(0 to 0, 3 to 1, 1 to 2)) app.drop(view, component, element)
        app.tapText("Check")
        // The - sign, component 3, is the one marked wrong.
        assertEquals(Component.State.WRONG, expression.componentList[3].state)
        app.idle(600)
        assertTrue(expression.elementList.filterIsInstance<Variable>().all { it.componentId == null })

        // 3, * and 4 give 12.
        for ((component, element) in listOf(0 to 0, 2 to 1, 1 to 2)) app.drop(view, component, element)
        app.tapText("Check")
        app.waitForSolved("CALCULATION", 6)
    }

    /**
     * Finds, among the given cell ids, the one cell whose value text matches; single throws if no
     * cell or several cells match.
     */
    private fun AppDriver.cellWithText(text: String, vararg ids: Int) = ids.map { activity.findViewById<GridCellView>(it) }
        .single { it.findViewById<TextView>(R.id.value_text_view).text == text }

    @Test
    fun gridPairsOfValues() {
        val app = openPuzzle(7)
        val data = app.await<GridPairsOfValuesPuzzleVariantFragment>()
            .model<GridPairsOfValuesPuzzleVariantFragmentViewModel>().puzzleDataObservable.blockingFirst().data!!
        val expressions = intArrayOf(R.id.expression_1_grid_cell_view, R.id.expression_2_grid_cell_view, R.id.expression_3_grid_cell_view)
        val answers = intArrayOf(R.id.answer_1_grid_cell_view, R.id.answer_2_grid_cell_view, R.id.answer_3_grid_cell_view)
        // 2+3 with 8 is a wrong pair: both flash wrong and stay in play.
        app.tap(app.cellWithText("2+3", *expressions))
        app.tap(app.cellWithText("8", *answers))
        // 100 ms in, the wrong mark is showing.
        app.idle(100)
        assertEquals(GridCellData.State.WRONG, data.arithmeticExpressionCellList.single { it.value == "2+3" }.state)
        app.idle(700)
        // 700 ms later every cell is back in play, enabled and neutral.
        assertTrue((data.arithmeticExpressionCellList + data.answerCellList).all { it.enabled && it.state == GridCellData.State.NEUTRAL })

        // The three right pairs, with a second after each one for the match to settle.
        for ((expression, answer) in listOf("2+3" to "5", "9-1" to "8", "3*4" to "12")) {
            app.tap(app.cellWithText(expression, *expressions))
            app.tap(app.cellWithText(answer, *answers))
            app.idle(1000)
        }
        app.waitForSolved("CALCULATION", 7)
    }

    @Test
    fun gridEquivalentsToValue() {
        val app = openPuzzle(8)
        val data = app.await<GridEquivalentsToValuePuzzleVariantFragment>()
            .model<GridEquivalentsToValuePuzzleVariantFragmentViewModel>().puzzleDataObservable.blockingFirst().data!!
        val cells = intArrayOf(R.id.expression_1_grid_cell_view, R.id.expression_2_grid_cell_view,
            R.id.expression_3_grid_cell_view, R.id.expression_4_grid_cell_view)
        // Equal to 6: 2*3 alone misses 12/2, so the choice is refused and cleared.
        app.tap(app.cellWithText("2*3", *cells))
        app.tapText("Check")
        app.idle(300)
        // All four cells are marked wrong, not only the one that was chosen.
        assertTrue(data.arithmeticExpressionCellList.all { it.state == GridCellData.State.WRONG })
        app.idle(600)
        assertTrue(data.arithmeticExpressionCellList.all { it.state == GridCellData.State.NEUTRAL })

        // Both expressions equal to 6 are chosen before Check.
        app.tap(app.cellWithText("2*3", *cells))
        app.tap(app.cellWithText("12/2", *cells))
        app.tapText("Check")
        app.waitForSolved("CALCULATION", 8)
    }
}
