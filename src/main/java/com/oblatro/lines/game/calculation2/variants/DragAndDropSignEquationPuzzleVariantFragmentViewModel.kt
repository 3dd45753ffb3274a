/*
 * Loads a sign-equation puzzle from a JSON asset, holds its mutable state, publishes that state
 * through Rx subjects and grades the components placed in its variable slots. init must run first:
 * it parses the equation, sets every variable's type to COMPONENT, disables the check button,
 * publishes the state and signals readiness. onVariableChanged enables the check button once no
 * slot is blank. checkAnswer colours each placed component correct or wrong, then after a 500 ms
 * animation either reports success or resets the colours and clears the wrong slots. Every change
 * re-emits the same shared wrapper, so observers read the current state from it.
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
import io.reactivex.subjects.Subject

import java.io.InputStreamReader

import javax.inject.Inject

class DragAndDropSignEquationPuzzleVariantFragmentViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,

    private val gson: Gson,
    private val puzzleDescriptionPathProvider: PuzzleDescriptionPathProvider
) : ViewModel() {

    /**
     * Lets init run once per instance; later calls keep the existing puzzle state and emit
     * nothing.
     */
    private var initCalled = false
    /**
     * The same wrapper instance is emitted on every refresh and its data is changed in place, so
     * subscribers must read it when notified instead of comparing emissions.
     */
    private val puzzleDataWrapper = DragAndDropSignEquationPuzzleData.Wrapper()
    /**
     * BehaviorSubject replays the latest wrapper to subscribers that attach later, and
     * toSerialized serializes onNext calls that come from UI calls and animator callbacks.
     */
    private val puzzleDataSubject: Subject<DragAndDropSignEquationPuzzleData.Wrapper> =
        BehaviorSubject.create<DragAndDropSignEquationPuzzleData.Wrapper>().toSerialized()
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    internal val onPuzzleSuccessSubject: Subject<FeedbackType> = PublishSubject.create<FeedbackType>().toSerialized()
    /**
     * Emits true once, at the end of the first init; as a PublishSubject, it gives nothing to
     * subscribers that attach afterwards.
     */
    private val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()
    /**
     * Tracks the feedback animators so pause, resume and onCleared reach any that are still
     * running.
     */
    private val animatorCoordinator: AnimatorCoordinator = AnimatorCoordinator()

    private val puzzleData: DragAndDropSignEquationPuzzleData?
        get() = puzzleDataWrapper.data

    fun init(puzzleId: Long) {
        if (initCalled) return
        initCalled = true

        // The provider maps the id to an asset path, and use closes the stream even if parsing
        // throws.
        val puzzleDescription = context.assets.open(puzzleDescriptionPathProvider.get(puzzleId))
            .use { gson.fromJson(InputStreamReader(it, Charsets.UTF_8), DragAndDropSignEquationPuzzleDescription::class.java) }

        puzzleDataWrapper.data = DragAndDropSignEquationPuzzleData(
            ArithmeticExpression.parse(puzzleDescription.equation).apply {
                // Each component gets an id equal to its position in the description list, and
                // variables refer to components by that id through componentId.
                componentList.addAll(puzzleDescription.componentList.mapIndexed { index, text ->
                    ArithmeticExpression.Component(index, text)
                })
                elementList.asSequence()
                    .filter { it is ArithmeticExpression.Variable }
                    .map { it as ArithmeticExpression.Variable }
                    .forEach { it.type = ArithmeticExpression.Variable.Type.COMPONENT }
            },
            puzzleDescription.answerList
        ).apply {
            // The button starts disabled and dimmed to 0.4 until onVariableChanged finds every
            // slot filled.
            checkButtonData.enabled = false
            checkButtonData.alpha = 0.4f
        }

        refreshPuzzleData()

        onPuzzleReadyToInteractSubject.onNext(true)
    }

    override fun onCleared() {
        super.onCleared()
        animatorCoordinator.cancel()
    }

    fun resume() = animatorCoordinator.resume()
    fun pause() = animatorCoordinator.pause()


    val puzzleDataObservable: Observable<DragAndDropSignEquationPuzzleData.Wrapper> get() = puzzleDataSubject
    val onInteractedObservable: Observable<Unit> get() = onInteractedSubject
    val onPuzzleSuccessObservable: Observable<FeedbackType> get() = onPuzzleSuccessSubject
    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject


    /**
     * Does nothing before init. Example: with three slots, one of them blank, enabled is false and
     * alpha is 0.4; with all three filled, enabled is true and alpha is 1.
     */
    fun onVariableChanged() {
        val puzzleData = puzzleData ?: return

        val isAnyEditTextEmpty = puzzleData.arithmeticExpression.elementList.asSequence()
            .filter { it is ArithmeticExpression.Variable }
            .map { it as ArithmeticExpression.Variable }
            .any { it.value.isBlank() }

        puzzleData.checkButtonData.apply {
            enabled = !isAnyEditTextEmpty
            alpha = if (enabled) 1f else 0.4f
        }
        refreshPuzzleData()
    }

    fun checkAnswer() {
        val puzzleData = puzzleData ?: return

        // Only filled slots count, kept in expression order, and each is matched to answerList by
        // that position.
        val variableElementList = puzzleData.arithmeticExpression.elementList.asSequence()
            .filter { it is ArithmeticExpression.Variable }
            .map { it as ArithmeticExpression.Variable }
            .filter { it.value.isNotBlank() }.toList()

        // With 3 answers and only 2 filled slots this returns, so nothing is graded or emitted.
        if (variableElementList.size != puzzleData.answerList.size) return

        val correctVariableElementList = ArrayList<ArithmeticExpression.Variable>()
        val wrongVariableElementList = ArrayList<ArithmeticExpression.Variable>()

        variableElementList.forEachIndexed { index, variableElement ->
            val answer = puzzleData.answerList[index]

            // The comparison is between strings, for example value "+" against answer "+".
            if (answer == variableElement.value) {
                correctVariableElementList.add(variableElement)
            } else {
                wrongVariableElementList.add(variableElement)
            }
        }

        // first throws NoSuchElementException if no component has the slot's componentId, null
        // included.
        correctVariableElementList.forEach { variableElement ->
            puzzleData.arithmeticExpression.componentList.first { it.id == variableElement.componentId }.apply {
                state = ArithmeticExpression.Component.State.CORRECT
            }
        }

        wrongVariableElementList.forEach { variableElement ->
            puzzleData.arithmeticExpression.componentList.first { it.id == variableElement.componentId }.apply {
                state = ArithmeticExpression.Component.State.WRONG
            }
        }
        // Publishes the colours at once so they show during the 500 ms delay.
        refreshPuzzleData()

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // Success needs every filled slot to match; FeedbackType.REGULAR is emitted
                    // and the colours stay as they are.
                    if (wrongVariableElementList.isEmpty()) {
                        onPuzzleSuccessSubject.onNext(FeedbackType.REGULAR)
                    } else {
                        // On any mistake, every graded component goes back to NEUTRAL, not just
                        // the wrong ones, and the wrong slots lose their component reference.
                        variableElementList.forEach { variableElement ->
                            puzzleData.arithmeticExpression.componentList.first { it.id == variableElement.componentId }
                                .apply {
                                    state = ArithmeticExpression.Component.State.NEUTRAL
                                }
                        }
                        wrongVariableElementList.forEach { it.componentId = null }
                    }
                    refreshPuzzleData()
                }

                // A cancelled animator, for example one cancelled by onCleared, skips both the
                // success emission and the reset.
                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
        // The animator is registered before it starts so that pause, resume and cancel reach it.
        animatorCoordinator.add(animator)
        animator.start()
    }

    /**
     * Call this after any change to puzzleData so observers see the change.
     */
    internal fun refreshPuzzleData() {
        puzzleDataSubject.onNext(puzzleDataWrapper)
    }
}
