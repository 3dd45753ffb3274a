/*
 * Loads a puzzle description from a JSON asset, parses its equation and turns the first variable
 * into a picker over a numeric range, then publishes the puzzle state to the screen. `init` must
 * run before anything else, and later calls do nothing. `check` compares the picked number with
 * the answer and marks the variable correct or wrong. It publishes that state at once, then runs a
 * 500 ms animator. On the right answer the animator's end emits success; on a wrong one it resets
 * the variable to neutral. Animators are registered with a coordinator that `pause`, `resume` and
 * `onCleared` drive.
 */
package com.oblatro.lines.game.calculation2.variants

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context

import androidx.core.animation.doOnEnd
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.calculation2.models.ArithmeticExpression
import com.oblatro.lines.utils.AnimatorCoordinator
import com.oblatro.lines.utils.android.VibrateCoordinator

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader

import javax.inject.Inject

import kotlin.random.Random

class PickerEquationPuzzleVariantFragmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val puzzleDescriptionPathProvider: PuzzleDescriptionPathProvider,
    private val vibrateCoordinator: VibrateCoordinator,
) : ViewModel() {

    /**
     * Makes `init` run once per view model, so the random selection is not redrawn on later calls.
     */
    private var initCalled = false

    /**
     * Single wrapper mutated in place and re-emitted on every refresh, so subscribers always
     * receive this same instance.
     */
    private val puzzleDataWrapper = PickerEquationPuzzleData.Wrapper()

    /**
     * Replays the latest wrapper to new subscribers; serialized because emissions also come from
     * animator callbacks.
     */
    private val puzzleDataSubject =
        BehaviorSubject.create<PickerEquationPuzzleData.Wrapper>().toSerialized()

    private val onInteractedSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject = PublishSubject.create<FeedbackType>().toSerialized()
    /**
     * Emits `true` once, at the end of `init`, after the first state has been published.
     */
    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()

    private val puzzleData: PickerEquationPuzzleData?
        get() = puzzleDataWrapper.data

    fun init(puzzleId: Long) {
        if (initCalled) {
            return
        }
        initCalled = true

        val puzzleDescriptionPath = puzzleDescriptionPathProvider.get(puzzleId)
        val reader =
            InputStreamReader(context.assets.open(puzzleDescriptionPath), Charsets.UTF_8)
        // `use` closes the asset stream even when parsing throws.
        val descriptionData = reader.use { gson.fromJson(it, PickerEquationPuzzleDescription::class.java) }

        val arithmeticExpression = ArithmeticExpression.parse(descriptionData.equation)
        // Only the first variable becomes a picker; an equation with no variable is left
        // unchanged.
        arithmeticExpression.elementList.asSequence()
            .filter { it is ArithmeticExpression.Variable }
            .map { it as ArithmeticExpression.Variable }
            .firstOrNull()?.apply {
                this.type = ArithmeticExpression.Variable.Type.PICKER

                // Example: startIndex 1, endIndex 10, step 3 gives 1, 4, 7, 10. The step must be
                // positive. The range must not be empty, since `Random.nextInt` of size 0 throws.
                val numbers =
                    (descriptionData.startIndex..descriptionData.endIndex step descriptionData.step)
                this.pickerNumberList.clear()
                this.pickerNumberList.addAll(numbers.map { it.toString() })

                // Starts on a random entry, so the picker does not open on a fixed value.
                this.selectedIndex = Random.nextInt(this.pickerNumberList.size)
                this.value = this.pickerNumberList[this.selectedIndex]
            }

        // The check button starts enabled and fully opaque.
        puzzleDataWrapper.data = PickerEquationPuzzleData(arithmeticExpression, descriptionData.answer).apply {
            this.checkButtonData.enabled = true
            this.checkButtonData.alpha = 1.0f
        }

        refreshPuzzleData()

        onPuzzleReadyToInteractSubject.onNext(true)
    }

    /**
     * Stops pending animators so their end callbacks do not touch a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        animatorCoordinator.cancel()
    }

    fun resume() {
        animatorCoordinator.resume()
    }

    fun pause() {
        animatorCoordinator.pause()
    }

    val puzzleDataObservable: Observable<PickerEquationPuzzleData.Wrapper> get() = puzzleDataSubject

    val onInteractedObservable: Observable<Unit> get() = onInteractedSubject

    val onPuzzleSuccessObservable: Observable<FeedbackType> get() = onPuzzleSuccessSubject

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() =
        onPuzzleReadyToInteractSubject

    private val animatorCoordinator = AnimatorCoordinator()

    /**
     * Does nothing before `init` has set the puzzle data.
     */
    fun check() {
        val puzzleData = this.puzzleData ?: return
        puzzleData.arithmeticExpression.elementList.asSequence()
            .filter { it is ArithmeticExpression.Variable }
            .map { it as ArithmeticExpression.Variable }
            .firstOrNull()?.apply variable@{
                // Picker entries are stored as strings, so the selected one is converted back to
                // an Int for comparison with `answer`.
                val pickerValue = this.pickerNumberList[this.selectedIndex].toInt()
                if (pickerValue == puzzleData.answer) {
                    this.state = ArithmeticExpression.Variable.State.CORRECT

                    // The state stays CORRECT; success is emitted only when the 500 ms animation
                    // ends.
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        duration = 500L
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                // Empty.
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                onPuzzleSuccessSubject.onNext(FeedbackType.REGULAR)
                                refreshPuzzleData()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                // Empty.
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                                // Empty.
                            }
                        })
                    }
                    animatorCoordinator.add(animator)
                    animator.start()
                } else {
                    // WRONG lasts for the 500 ms animation, then reverts to NEUTRAL so the player
                    // can try again.
                    this.state = ArithmeticExpression.Variable.State.WRONG

                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        duration = 500L
                        doOnEnd {
                            this@variable.state = ArithmeticExpression.Variable.State.NEUTRAL
                            refreshPuzzleData()
                        }
                    }
                    animatorCoordinator.add(animator)
                    animator.start()
                }

                // Publishes the CORRECT or WRONG state right away, before either animator
                // finishes.
                refreshPuzzleData()
            }
    }

    /**
     * Re-emits the same wrapper, so observers must read its current contents.
     */
    private fun refreshPuzzleData() {
        puzzleDataSubject.onNext(puzzleDataWrapper)
    }

    fun vibrateTick() {
        vibrateCoordinator.vibrateTick()
    }
}
