/*
 * Loads a puzzle from a JSON asset and builds a shuffled grid of expression cells. Every cell that
 * evaluates to the answer shares one group id. The user can toggle cells and then check the
 * selection. All state lives in one mutable wrapper, and every change mutates it and re-emits that
 * same wrapper through a replaying subject. init must run first, because
 * selectArithmeticExpression and check return early while there is no data. Feedback animations
 * are registered with a coordinator that pause, resume and onCleared drive.
 */
package com.oblatro.lines.game.calculation2.variants

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.calculation2.models.GridCellData
import com.oblatro.lines.utils.AnimatorCoordinator
import com.notkamui.keval.keval
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.InputStreamReader
import javax.inject.Inject

class GridEquivalentsToValuePuzzleVariantFragmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val puzzleDescriptionPathProvider: PuzzleDescriptionPathProvider
) : ViewModel() {
    /**
     * Makes init run only once; later calls keep the first load and shuffle.
     */
    private var initCalled: Boolean = false
    private val puzzleDataWrapper = GridEquivalentsToValuePuzzleData.Wrapper()
    /**
     * Replays the latest wrapper to new subscribers, and is serialized because both UI calls and
     * animator callbacks emit into it.
     */
    private val puzzleDataSubject: Subject<GridEquivalentsToValuePuzzleData.Wrapper> =
        BehaviorSubject.create<GridEquivalentsToValuePuzzleData.Wrapper>().toSerialized()
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject: Subject<FeedbackType> =
        PublishSubject.create<FeedbackType>().toSerialized()
    private val onPuzzleReadyToInteractSubject: Subject<Boolean> =
        PublishSubject.create<Boolean>().toSerialized()

    private val animatorCoordinator = AnimatorCoordinator()

    private val puzzleData: GridEquivalentsToValuePuzzleData?
        get() = puzzleDataWrapper.data

    fun init(puzzleId: Long) {
        if (initCalled) {
            return
        }
        initCalled = true

        val puzzleJsonPath = puzzleDescriptionPathProvider.get(puzzleId)
        // Reads the asset as UTF-8 and closes the reader once Gson has parsed it.
        val puzzleDescription: GridEquivalentsToValuePuzzleDescription = context.assets
            .open(puzzleJsonPath)
            .let { InputStreamReader(it, Charsets.UTF_8) }
            .use {
                gson.fromJson(
                    it,
                    GridEquivalentsToValuePuzzleDescription::class.java
                )
            }

        // Expressions equal to the answer share the correct group id, the others keep their index
        val generator = puzzleDescription
            .equationList
            .mapIndexed { index, equation ->
                GridCellData(
                    equation,
                    if (puzzleDescription.answer == equation.keval().toInt()) CORRECT_GROUP_ID else index
                )
            }
            .toMutableList()
            .apply { shuffle() }

        // Example: answer 6 with equations 2*3, 1+1 and 12/2 gives group ids -2, 1 and -2 before
        // shuffling. keval's result is truncated by toInt, so 13/2 (6.5) would also count as
        // correct.
        puzzleDataWrapper.data = GridEquivalentsToValuePuzzleData(
            puzzleDescription.answer.toString(),
            generator
        )

        // Publishes the grid before the ready signal, so the data is already available when
        // readiness arrives.
        refreshPuzzleData()

        // A PublishSubject does not replay, so only subscribers present at this moment receive the
        // ready signal.
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the animations registered with the coordinator when the ViewModel is cleared.
        animatorCoordinator.cancel()
    }

    fun resume() {
        animatorCoordinator.resume()
    }

    fun pause() {
        animatorCoordinator.pause()
    }

    /**
     * Exposed as Observable so callers can subscribe but not emit.
     */
    val puzzleDataObservable: Observable<GridEquivalentsToValuePuzzleData.Wrapper> get() {
        return puzzleDataSubject
    }

    val onInteractedObservable: Observable<Unit> get() {
        return onInteractedSubject
    }

    val onPuzzleSuccessObservable: Observable<FeedbackType> get() {
        return onPuzzleSuccessSubject
    }

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() {
        return onPuzzleReadyToInteractSubject
    }

    /**
     * Toggles one cell between NEUTRAL and SELECTED, and any other state becomes NEUTRAL. index
     * must be a valid list position, or the lookup throws. The check button is enabled at full
     * alpha while at least one cell is selected and dimmed to 0.4 otherwise.
     */
    fun selectArithmeticExpression(index: Int) {
        val puzzleData = puzzleData ?: return
        val selectedCell = puzzleData.arithmeticExpressionCellList[index]

        selectedCell.state = if (selectedCell.state == GridCellData.State.NEUTRAL) {
            GridCellData.State.SELECTED
        } else {
            GridCellData.State.NEUTRAL
        }

        val checkButtonActive = puzzleData.arithmeticExpressionCellList.any {
            it.state == GridCellData.State.SELECTED
        }

        puzzleData.checkButtonData.apply {
            enabled = checkButtonActive
            alpha = if (checkButtonActive) 1f else 0.4f
        }

        refreshPuzzleData()
    }

    fun check() {
        val puzzleData = puzzleData ?: return

        // Succeeds only when the selection matches the correct group exactly: no selected cell may
        // lie outside it, and no neutral cell may lie inside it. Example: if cells A and C are
        // correct, selecting only A fails because C is still NEUTRAL.
        val successful = puzzleData.arithmeticExpressionCellList
            .filter { it.state == GridCellData.State.SELECTED }
            .all { it.groupId == CORRECT_GROUP_ID }
                && puzzleData.arithmeticExpressionCellList
            .filter { it.state == GridCellData.State.NEUTRAL }
            .none { it.groupId == CORRECT_GROUP_ID }

        if (successful) {
            // Both listeners sit on one animator. After the 200 ms delay the correct cells turn
            // CORRECT, and when the 500 ms run ends success is reported.
            ValueAnimator.ofFloat(0f, 1f).apply {
                startDelay = 200L
                duration = 500L

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        puzzleData.arithmeticExpressionCellList
                            .filter { it.groupId == CORRECT_GROUP_ID }
                            .forEach {
                                it.state = GridCellData.State.CORRECT
                            }

                        refreshPuzzleData()
                    }
                })

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        onPuzzleSuccessSubject.onNext(FeedbackType.REGULAR)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })

                // Registered before start so the coordinator's pause, resume and cancel apply to
                // it.
                animatorCoordinator.add(this)
                start()
            }
        } else {
            // On failure every cell shows WRONG during the 500 ms run.
            ValueAnimator.ofFloat(0f, 1f).apply {
                startDelay = 200L
                duration = 500L

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        puzzleData.arithmeticExpressionCellList
                            .forEach { it.state = GridCellData.State.WRONG }
                        refreshPuzzleData()
                    }
                })

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Resets all cells and disables the check button, since nothing stays
                        // selected after a failed check.
                        puzzleData.arithmeticExpressionCellList
                            .forEach { it.state = GridCellData.State.NEUTRAL }
                        puzzleData.checkButtonData.apply {
                            enabled = false
                            alpha = 0.4f
                        }
                        refreshPuzzleData()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })

                animatorCoordinator.add(this)
                start()
            }
        }
    }

    /**
     * Emits the same wrapper instance each time, so observers see whatever mutations happened
     * before this call.
     */
    internal fun refreshPuzzleData() {
        puzzleDataSubject.onNext(puzzleDataWrapper)
    }

    companion object {
        /**
         * Negative, so it never equals the list index that incorrect cells use as their group id.
         */
        private const val CORRECT_GROUP_ID = -2
    }
}
