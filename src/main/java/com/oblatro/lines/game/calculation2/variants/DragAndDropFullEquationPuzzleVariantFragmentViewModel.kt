/*
 * Drives one drag-and-drop equation puzzle: init loads a JSON description from the app assets,
 * builds the expression with numbered components and publishes one shared mutable wrapper. The
 * fragment calls onVariableChanged after each drop to toggle the check button, and checkAnswer to
 * evaluate the joined variable values with keval. Every change mutates the same wrapper in place
 * and re-emits it through a BehaviorSubject, which replays the latest state to late subscribers. A
 * wrong answer marks components WRONG, then a 500 ms animator held by the coordinator unbinds them
 * and disables the button.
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
import com.notkamui.keval.KevalException
import com.notkamui.keval.keval
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.InputStreamReader
import javax.inject.Inject

class DragAndDropFullEquationPuzzleVariantFragmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val puzzleDescriptionPathProvider: PuzzleDescriptionPathProvider,
) : ViewModel() {

    /**
     * Makes repeated init calls, such as from a recreated fragment, no-ops, so the asset is not
     * reloaded and progress is kept.
     */
    private var initCalled = false

    private val puzzleDataWrapper = DragAndDropFullEquationPuzzleData.Wrapper()
    /**
     * Serialized so concurrent onNext calls are delivered one at a time; every emission carries
     * the same wrapper instance, so subscribers read its current mutable state.
     */
    private val puzzleDataSubject: Subject<DragAndDropFullEquationPuzzleData.Wrapper> = BehaviorSubject.create<DragAndDropFullEquationPuzzleData.Wrapper>().toSerialized()
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject: Subject<FeedbackType> = PublishSubject.create<FeedbackType>().toSerialized()
    /**
     * A PublishSubject, so only subscribers present when init runs receive the true value.
     */
    private val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    private val animatorCoordinator = AnimatorCoordinator()

    private val puzzleData: DragAndDropFullEquationPuzzleData?
        get() = puzzleDataWrapper.data

    fun init(puzzleId: Long) {
        if (initCalled) return
        initCalled = true

        val puzzleDescriptionPath = puzzleDescriptionPathProvider.get(puzzleId)
        // Reads the asset synchronously on the calling thread; use closes the reader even if Gson
        // throws.
        val puzzleDescription = InputStreamReader(context.assets.open(puzzleDescriptionPath), Charsets.UTF_8).use { reader ->
            gson.fromJson(reader, DragAndDropFullEquationPuzzleDescription::class.java)
        }

        puzzleDataWrapper.data = DragAndDropFullEquationPuzzleData(
            arithmeticExpression = ArithmeticExpression.parse(puzzleDescription.equation).apply {
                // Component ids are positions in the description list, e.g. components "5" and "+"
                // get ids 0 and 1, which checkAnswer matches against each variable's componentId.
                for ((index, component) in puzzleDescription.componentList.withIndex()) {
                    componentList += ArithmeticExpression.Component(
                        id = index,
                        value = component,
                    )
                }

                // Every variable slot in the parsed expression is set to take components.
                for (variable in elementList.asSequence().filterIsInstance<ArithmeticExpression.Variable>()) {
                    variable.type = ArithmeticExpression.Variable.Type.COMPONENT
                }
            },
            answer = puzzleDescription.answer,
        ).apply {
            // Starts disabled and dimmed until onVariableChanged finds every variable filled.
            checkButtonData.enabled = false
            checkButtonData.alpha = 0.4F
        }

        refreshPuzzleData()
        onPuzzleReadyToInteractSubject.onNext(true)
    }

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

    val puzzleDataObservable: Observable<DragAndDropFullEquationPuzzleData.Wrapper> get() = puzzleDataSubject

    val onInteractedObservable: Observable<Unit> get() = onInteractedSubject

    val onPuzzleSuccessObservable: Observable<FeedbackType> get() = onPuzzleSuccessSubject

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    /**
     * Recomputes the button state from scratch on each call, so emptying a slot again disables it;
     * does nothing before init.
     */
    fun onVariableChanged() {
        val puzzleData = puzzleData ?: return
        val hasAllVariablesValue = puzzleData.arithmeticExpression.elementList.asSequence()
            .filterIsInstance<ArithmeticExpression.Variable>()
            .none { it.value.isBlank() }

        with(puzzleData.checkButtonData) {
            enabled = hasAllVariablesValue
            alpha = if (hasAllVariablesValue) 1F else 0.4F
        }

        refreshPuzzleData()
    }

    fun checkAnswer() {
        val puzzleData = puzzleData ?: return
        val allVariableList = puzzleData.arithmeticExpression.elementList.asSequence()
            .filterIsInstance<ArithmeticExpression.Variable>()
            .toList()
        // Returns early while any slot is blank, whatever the button state.
        val hasAllVariablesValue = allVariableList.none { it.value.isBlank() }
        if (!hasAllVariablesValue) return

        // Only the variable values are joined, in element order; e.g. values "12", "+", "5" give
        // "12+5".
        val expressionText = allVariableList
            .joinToString(separator = "") { it.value }

        // An expression that cannot be evaluated counts as a wrong answer
        val result = try {
            // keval returns a Double and toInt truncates toward zero, so 12+5 gives 17 and 7/2
            // gives 3.
            expressionText.keval().toInt()
        } catch (e: KevalException) {
            null
        }

        // Variables whose componentId matches no component, including a null id, are dropped; the
        // list is captured before the reset clears the ids.
        val boundComponentList = allVariableList.mapNotNull { variable ->
            puzzleData.arithmeticExpression.componentList.firstOrNull { component ->
                component.id == variable.componentId
            }
        }

        if (puzzleData.answer == result) {
            for (component in boundComponentList) {
                component.state = ArithmeticExpression.Component.State.CORRECT
            }

            onPuzzleSuccessSubject.onNext(FeedbackType.REGULAR)
        } else {
            for (component in boundComponentList) {
                component.state = ArithmeticExpression.Component.State.WRONG
            }

            // The animated value is never read; the animator only delays the reset by 500 ms so
            // the WRONG state stays visible.
            val animator = ValueAnimator.ofFloat(0F, 1F).apply {
                duration = 500
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) = Unit

                    // Unbinds every variable, returns its components to NEUTRAL and disables the
                    // button, since the slots were just unbound.
                    override fun onAnimationEnd(animator: Animator) {
                        for (variable in allVariableList) {
                            variable.componentId = null
                        }

                        for (component in boundComponentList) {
                            component.state = ArithmeticExpression.Component.State.NEUTRAL
                        }

                        with(puzzleData.checkButtonData) {
                            enabled = false
                            alpha = 0.4F
                        }

                        refreshPuzzleData()
                    }

                    override fun onAnimationCancel(animator: Animator) = Unit

                    override fun onAnimationRepeat(animator: Animator) = Unit
                })
            }
            // Registering here lets pause, resume and onCleared reach this animator.
            animatorCoordinator.add(animator)
            animator.start()
        }

        // Emits at once so CORRECT or WRONG shows before the animator's reset.
        refreshPuzzleData()
    }

    private fun refreshPuzzleData() {
        puzzleDataSubject.onNext(
            puzzleDataWrapper
        )
    }
}
