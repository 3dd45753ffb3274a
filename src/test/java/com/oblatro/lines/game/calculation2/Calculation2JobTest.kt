/*
 * Plays the first Calculation 2 puzzle in the game container. Coins are added and Calculation is
 * bought through the access coordinator, and then the container is shown for CALCULATION. The
 * variant fragment's view model supplies the answer buttons, and their state and enabled flags are
 * read after each tap and Check.
 */
package com.oblatro.lines.game.calculation2

import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.featureaccess.BuyGameSource
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.calculation2.models.AnswerButtonData
import com.oblatro.lines.game.calculation2.variants.BasicEquationPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.BasicEquationPuzzleVariantFragmentViewModel
import com.oblatro.lines.gamecontainer.showGameContainer
import com.oblatro.lines.gamecontainer.waitForSolved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Calculation 2, in the container under Calculation's name: an answer is picked, then checked. */
@RunWith(RobolectricTestRunner::class)
class Calculation2JobTest {

    @Test
    fun aWrongAnswerIsStruckOutThenTheRightOneSolvesTheEquation() {
        val app = AppDriver.start()
        // Calculation is sold for coins; bought as its unlock popup buys it, its container plays Calculation 2.
        val application = app.activity.application as LinesApplication
        application.coinsCoordinator.addCoins(AddCoinsRequest(2900, showFeedback = false))
        // Bought through the coordinator with the locked-popup source, without tapping through the
        // popup.
        application.gameAccessCoordinator.purchaseGame(GameType.CALCULATION, BuyGameSource.GAME_LOCKED_POPUP)
        app.showGameContainer("CALCULATION")
        val variant = app.await<BasicEquationPuzzleVariantFragment>()
        // ViewModelProvider scoped to the variant fragment gives the model instance that the
        // fragment itself uses, so its data is the data on screen.
        val viewModel = ViewModelProvider(variant)[BasicEquationPuzzleVariantFragmentViewModel::class.java]
        val answers = viewModel.puzzleDataObservable.blockingFirst().data!!.answerButtonDataList
        assertEquals(listOf("11", "12", "13"), answers.map { it.value })

        // 7 + 5: 11 is checked and struck out, 12 solves it.
        app.tapId(R.id.answer_button_1)
        app.tapText("Check")
        // The answer is marked wrong as soon as Check is tapped.
        assertEquals(AnswerButtonData.State.WRONG, answers[0].state)
        app.idle(1000)
        // After the wrong mark has been shown, 11 is disabled and cannot be picked again.
        assertFalse(answers[0].enabled)

        app.tapId(R.id.answer_button_2)
        app.tapText("Check")
        assertEquals(AnswerButtonData.State.CORRECT, answers[1].state)
        // Puzzle 0 is solved, and the container moves on to the division variant.
        app.waitForSolved("CALCULATION", 0)
        app.waitFor("next variant") { app.texts().contains("Use division to help you answer") }
    }
}
