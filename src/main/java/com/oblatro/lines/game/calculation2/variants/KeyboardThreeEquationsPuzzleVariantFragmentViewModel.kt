/*
 * Runs a keyboard puzzle whose equations are solved one after another. init reads a JSON
 * description from the app assets, parses each equation, empties and disables its variables, then
 * makes the current one NEUTRAL. enterDigit and deleteDigit edit the current variable's text,
 * capped at the answer's length, and enable the check button only while text exists. checkAnswer
 * marks a match CORRECT and advances the index, emitting success after the last equation; a miss
 * is marked WRONG and reset by a 300 ms animator. Each change re-emits the same mutable wrapper
 * through a BehaviorSubject, so a new subscriber gets the latest state at once.
 */
package com.oblatro.lines.game.calculation2.variants

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.calculation2.models.ArithmeticExpression
import com.oblatro.lines.utils.AnimatorCoordinator
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import javax.inject.Inject

class KeyboardThreeEquationsPuzzleVariantFragmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val puzzleDescriptionPathProvider: PuzzleDescriptionPathProvider
) : ViewModel() {

    /**
     * Guards init so the asset is read and parsed only once per ViewModel instance.
     */
    private var initCalled = false

    private val puzzleDataWrapper = KeyboardThreeEquationsPuzzleData.Wrapper()
    /**
     * The same wrapper instance is emitted on every change and its data is mutated in place, so
     * subscribers must read fields at emission time rather than compare references.
     */
    private val puzzleDataSubject = BehaviorSubject.create<KeyboardThreeEquationsPuzzleData.Wrapper>().toSerialized()
    private val puzzleData: KeyboardThreeEquationsPuzzleData?
        get() = puzzleDataWrapper.data
    private val onInteractedSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject = PublishSubject.create<FeedbackType>().toSerialized()
    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()
    /**
     * Receives every reset animator, so pause, resume and onCleared reach all of them together.
     */
    private val animatorCoordinator = AnimatorCoordinator()
    /**
     * The most recently started reset animator; an older one that ends later sees a mismatch and
     * does nothing.
     */
    private var pendingResetAnimator: Animator? = null

    fun init(puzzleId: Long) {
        if (initCalled) return
        initCalled = true
        val puzzlePath = puzzleDescriptionPathProvider.get(puzzleId)
        // Closing the reader in use also closes the asset stream.
        val puzzleDescription = context.assets.open(puzzlePath).let { inputStream ->
            InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                gson.fromJson(reader, KeyboardThreeEquationsPuzzleDescription::class.java)
            }
        }
        val arithmeticExpressionList = puzzleDescription.equationList.map { equation ->
            val arithmeticExpression = ArithmeticExpression.parse(equation)
            arithmeticExpression.elementList.forEach { puzzleElement ->
                if (puzzleElement is ArithmeticExpression.Variable) {
                    // Every variable starts blank and disabled; only the one returned by
                    // currentVariable is switched to NEUTRAL below.
                    puzzleElement.label = ""
                    puzzleElement.state = ArithmeticExpression.Variable.State.DISABLED
                }
            }
            arithmeticExpression
        }
        val puzzleData = KeyboardThreeEquationsPuzzleData(
            arithmeticExpressionList,
            puzzleDescription.answerList
        )
        puzzleData.currentVariable.state = ArithmeticExpression.Variable.State.NEUTRAL
        // The check button starts dimmed and disabled because the current variable is still empty.
        puzzleData.checkButtonData.alpha = 0.4f
        puzzleData.checkButtonData.enabled = false
        puzzleDataWrapper.data = puzzleData
        refreshPuzzleData()
        // Sent after the first state emission, so observers already have data when they are told
        // to accept input.
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending reset animators so none changes state after the ViewModel is cleared.
        animatorCoordinator.cancel()
    }

    fun resume() {
        animatorCoordinator.resume()
    }

    fun pause() {
        animatorCoordinator.pause()
    }

    val puzzleDataObservable: Observable<KeyboardThreeEquationsPuzzleData.Wrapper> get() = puzzleDataSubject
    val onInteractedObservable: Observable<Unit> get() = onInteractedSubject
    val onPuzzleSuccessObservable: Observable<FeedbackType> get() = onPuzzleSuccessSubject
    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    fun enterDigit(digitString: String) {
        // Input before init has loaded data is ignored.
        val puzzleData = puzzleData ?: return

        val currentVariable = puzzleData.currentVariable
        val answer = puzzleData.answerList[puzzleData.currentExpressionIndex]
        // Example: answer "42" allows at most two digits, so after "4" and "2" a third digit is
        // ignored.
        if (currentVariable.value.length < answer.length) {
            // A "0" on empty text is dropped, so "07" cannot be typed but "70" can.
            if (!(digitString == "0" && currentVariable.value.isEmpty())) {
                currentVariable.value += digitString
            }
        }

        updateCheckButtonData(puzzleData, currentVariable)

        refreshPuzzleData()
    }

    fun deleteDigit() {
        val puzzleData = puzzleData ?: return

        val currentVariable = puzzleData.currentVariable
        if (currentVariable.value.isNotEmpty()) {
            currentVariable.value = currentVariable.value.dropLast(1)
        }

        updateCheckButtonData(puzzleData, currentVariable)

        refreshPuzzleData()
    }

    fun checkAnswer() {
        val puzzleData = puzzleData ?: return

        val currentVariable = puzzleData.currentVariable
        val answer = puzzleData.answerList[puzzleData.currentExpressionIndex]
        if (currentVariable.value == answer) {
            currentVariable.state = ArithmeticExpression.Variable.State.CORRECT
            // Once the index equals the list size, success is emitted and no variable is made
            // NEUTRAL.
            puzzleData.currentExpressionIndex++
            if (puzzleData.currentExpressionIndex == puzzleData.arithmeticExpressionList.size) {
                onPuzzleSuccessSubject.onNext(FeedbackType.REGULAR)
            } else {
                puzzleData.currentVariable.state = ArithmeticExpression.Variable.State.NEUTRAL
            }
        } else {
            currentVariable.state = ArithmeticExpression.Variable.State.WRONG
            // Saved so the reset clears the text only if it was not edited during the animation.
            val wrongValue = currentVariable.value
            puzzleData.checkButtonData.alpha = 0.4f
            puzzleData.checkButtonData.enabled = false
            ValueAnimator.ofFloat(0f, 1f).apply {
                pendingResetAnimator = this
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Returns if a newer wrong answer replaced this animator or the state has
                        // left WRONG meanwhile.
                        if (animation !== pendingResetAnimator ||
                            currentVariable.state != ArithmeticExpression.Variable.State.WRONG
                        ) return
                        currentVariable.state = ArithmeticExpression.Variable.State.NEUTRAL
                        if (currentVariable.value == wrongValue) currentVariable.value = ""
                        updateCheckButtonData(puzzleData, currentVariable)
                        refreshPuzzleData()
                    }

                })
            }.also(animatorCoordinator::add).start()
        }

        // Emits for both branches; the wrong branch emits again when its animator ends.
        refreshPuzzleData()
    }

    private fun updateCheckButtonData(
        puzzleData: KeyboardThreeEquationsPuzzleData,
        currentVariable: ArithmeticExpression.Variable
    ) {
        puzzleData.checkButtonData.apply {
            // Empty text gives alpha 0.4 and disabled; any text gives alpha 1 and enabled.
            alpha = if (currentVariable.value.isEmpty()) 0.4f else 1f
            enabled = currentVariable.value.isNotEmpty()
        }
    }

    private fun refreshPuzzleData() {
        puzzleDataSubject.onNext(puzzleDataWrapper)
    }
}
