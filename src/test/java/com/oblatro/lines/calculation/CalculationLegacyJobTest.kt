package com.oblatro.lines.calculation

import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.closeTheSheetThenSolveForOneReward
import com.oblatro.lines.game.openTheFirstPuzzleFromTheSelectors
import com.oblatro.lines.calculation.engine.CalculationPuzzleView
import com.oblatro.lines.calculation.engine.EquationGenerator
import com.oblatro.lines.calculation.puzzle.PuzzleFragment
import com.oblatro.lines.game.BoardTouches
import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.calculation.puzzle.PuzzleFragmentViewModel
import com.oblatro.lines.calculation.tutorial.HowToPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.oblatro.lines.game.LevelProgressView
import com.oblatro.lines.calculation.levelselector.LevelSelectorFragment
import com.oblatro.lines.calculation.puzzleselector.PuzzleSelectorFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** The original Calculation screens, shown by their host as a game: the first puzzle's problems are answered. */
@RunWith(RobolectricTestRunner::class)
class CalculationLegacyJobTest {

    /** An expression such as "12+3*4": products and quotients first, then sums and differences, left to right. */
    private fun evaluate(expression: String): Double {
        val tokens = Regex("""\d+|[-+*/]""").findAll(expression).map { it.value }.toMutableList()
        for (operators in listOf("*/", "+-")) {
            var i = 1
            while (i < tokens.size) {
                if (tokens[i] in operators.map(Char::toString)) {
                    val (a, b) = tokens[i - 1].toDouble() to tokens[i + 1].toDouble()
                    val value = when (tokens[i]) { "*" -> a * b; "/" -> a / b; "+" -> a + b; else -> a - b }
                    tokens.subList(i - 1, i + 2).clear()
                    tokens.add(i - 1, value.toString())
                } else i += 2
            }
        }
        return tokens.single().toDouble()
    }

    private val app by lazy { AppDriver.start() }
    private val coordinator by lazy { (app.activity.application as LinesApplication).calculationCoordinator }

    private fun openFirstPuzzle(): PuzzleFragment {
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == CalculationQuickStartInfo.Mode.FIRST_PUZZLE }
        app.activity.supportFragmentManager.commit { replace(R.id.container, CalculationFragment.newInstance(), "game"); addToBackStack("game") }
        return app.await<PuzzleFragment>()
    }

    @Test
    fun firstPuzzleIsSolvedByTappingTheRightAnswers() {
        openFirstPuzzle()
        solveShownPuzzle()
        chooseAPuzzleFromTheSelectors()
    }

    /** The sheet pulses the mark of the right answer; "got it" closes it and the puzzle goes on, rewarded once. */
    @Test
    fun howToPlaySheetMarksTheRightAnswerAndThePuzzleGoesOnWhenClosed() {
        ViewModelProvider(openFirstPuzzle())[PuzzleFragmentViewModel::class.java].showHowToPlay()
        val sheet = app.await<HowToPlayFragment>()
        val demo = app.views(sheet.requireDialog().window!!.decorView).filterIsInstance<CalculationPuzzleView>().single()
        val alphas = mutableListOf<Int>()
        repeat(16) {
            app.idle(100)
            val marked = demo.board.answerSlabs.filter { it.resultDrawable != null }
            assertEquals(1, marked.size)
            assertEquals(evaluate(demo.board.equation!!), evaluate(marked.single().value), 0.001)
            alphas += marked.single().resultDrawable!!.alpha
        }
        assertTrue("mark pulses: $alphas", alphas.minOrNull()!! < 100 && alphas.maxOrNull()!! > 155)
        app.closeTheSheetThenSolveForOneReward(sheet, { coordinator.currentLevelObservable.blockingFirst().get().coinsReward }) { solveShownPuzzle() }
    }

    @Test
    fun answersFromATemplateWithThreeValuesCarryAnOperatorBetweenEachPair() {
        // Off the test thread, so that a generator that never finishes fails the test instead of hanging it.
        val equation = CompletableFuture.supplyAsync { EquationGenerator.generateEquation("(1-3)+(1-3)", "(0-3)+(0-3)+(0-3)") }
            .get(1, TimeUnit.MINUTES)
        equation.answers.forEach { (expression, _) -> assertTrue(expression, Regex("""\d\+\d\+\d""").matches(expression)) }
        assertEquals(evaluate(equation.equation), evaluate(equation.rightAnswer!!), 0.0)
    }

    private fun solveShownPuzzle() {
        val view = app.views().filterIsInstance<CalculationPuzzleView>().single()
        val touches = BoardTouches(app, view, "boardMatrix")
        app.waitFor("solved", 30000) {
            val result = view.board.equation?.takeIf { e -> e.any(Char::isDigit) }?.let(::evaluate)
            view.board.answerSlabs.firstOrNull { result != null && it.resultDrawable == null && it.value.any(Char::isDigit) && abs(evaluate(it.value) - result) < 0.001 }
                ?.let { touches.tap(it.rect.centerX(), it.rect.centerY()) }
            app.idle(300)
            coordinator.quickStartInfo.mode == CalculationQuickStartInfo.Mode.LEVEL_LIST
        }
    }

    /**
     * Reopened with progress, the game lists its levels: a locked one stays shut, the started one lists its puzzles,
     * a locked puzzle stays shut and the chosen one (here the solved first, not the one the game moved on to) opens.
     */
    private fun chooseAPuzzleFromTheSelectors() {
        app.waitFor("the game moves on to the next puzzle") { coordinator.currentPuzzleIdObservable.blockingFirst() == 2L }
        // The third puzzle is the how-to-play sheet's, not unlocked yet.
        app.openTheFirstPuzzleFromTheSelectors<LevelSelectorFragment, PuzzleSelectorFragment, PuzzleFragment>(CalculationFragment.newInstance(), lockedPuzzle = 2)
        app.waitFor("first puzzle shown") { app.views().filterIsInstance<LevelProgressView>().single().levelProgress.currentPuzzlePosition == 0 }
        assertEquals(1L, coordinator.currentPuzzleIdObservable.blockingFirst())
    }
}
