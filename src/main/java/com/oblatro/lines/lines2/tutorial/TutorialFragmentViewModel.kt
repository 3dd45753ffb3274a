package com.oblatro.lines.lines2.tutorial

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.PuzzleFeedbackType
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.lines2.Lines2Coordinator
import com.oblatro.lines.game.lines2.engine.Board
import com.oblatro.lines.lines2.engine.Lines2PuzzleEngine
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TutorialFragmentViewModel @Inject constructor(
    private val puzzleEngine: Lines2PuzzleEngine,
    private val localDatabase: LocalDatabase,
    private val analytics: Analytics,
    private val lines2Coordinator: Lines2Coordinator
) : ViewModel() {
    /**
     * Set once the first non-empty board has arrived; until then the solved-count handler drops
     * every emission.
     */
    private var boardLoaded = false
    private var initCalled = false
    private var markOnboardingSolvedDisposable: Disposable? = null
    private var monitorBoardDisposable: Disposable? = null
    private var monitorSolvedLineCountDisposable: Disposable? = null
    /**
     * Serialized so that onNext calls from different threads reach subscribers one at a time.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onShowPuzzleFeedbackSubject: Subject<PuzzleFeedbackType> = PublishSubject.create<PuzzleFeedbackType>().toSerialized()
    private val onTutorialCompleteSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val puzzleOutcomeCompositeDisposable = CompositeDisposable()
    /**
     * The last solved-line count recorded. Starting at -1 means a first post-load emission of 0
     * still counts as an increase and schedules enableNextLine.
     */
    private var solvedLineCount = -1

    @Synchronized
    fun init() {
        // Makes init idempotent, so calling it again neither reloads the puzzle nor adds duplicate
        // subscriptions; @Synchronized makes the check-and-set atomic.
        if (!initCalled) {
            initCalled = true

            // Clears any earlier engine state before loading index 0, the same id that is logged
            // as "id" 0 in feedback events.
            puzzleEngine.reset()

            puzzleEngine.loadPuzzle(0)

            puzzleOutcomeCompositeDisposable.add(
                puzzleEngine.onPuzzleSuccessObservable.subscribe {
                    onPuzzleSuccess()
                }
            )

            puzzleOutcomeCompositeDisposable.add(
                puzzleEngine.onPuzzleFailureObservable.subscribe {
                    onPuzzleFailure()
                }
            )

            // firstOrError takes only the first board with cells, so this handler runs once. The
            // delayed unlock is then posted back to the main thread.
            monitorBoardDisposable =
                puzzleEngine.boardObservable
                    .filter { board -> board.cellList.isNotEmpty() }
                    .firstOrError()
                    .observeOn(Schedulers.computation())
                    .subscribe { _ ->
                        puzzleEngine.disableAllCells()

                        // Must be set before the delayed unlock runs, so that solved counts
                        // arriving from now on are acted on.
                        boardLoaded = true

                        // enable the first line after a short delay
                        AndroidSchedulers.mainThread().scheduleDirect(
                            {
                                analytics.log(
                                    if (lines2Coordinator.getIsDemoMode()) "view_path_animation_demo" else "view_path_animation",
                                    "dot" to 1
                                )

                                // Unlocks the first line. Its boolean result is ignored here,
                                // unlike in the solved-count handler.
                                puzzleEngine.enableNextLine()
                            },
                            1000L,
                            TimeUnit.MILLISECONDS
                        )
                    }

            monitorSolvedLineCountDisposable =
                puzzleEngine.solvedLineCountObservable
                    .subscribe { solvedLineCount ->
                        if (!boardLoaded) {
                            // Counts that arrive before the board is loaded are not stored, so
                            // this.solvedLineCount stays -1 until the first emission after
                            // loading.
                            return@subscribe
                        }

                        // Only an increase unlocks another line. An equal or lower count just
                        // overwrites the stored value below.
                        if (solvedLineCount > this.solvedLineCount) {
                            // A count of 0 means no line is solved yet, so nothing is logged. For
                            // example, a rise from 1 to 2 logs dot 2.
                            if (solvedLineCount > 0) {
                                analytics.log(
                                    if (lines2Coordinator.getIsDemoMode()) "connect_dots_tutorial_lines_2_demo" else "connect_dots_tutorial_lines_2",
                                    "dot" to solvedLineCount
                                )
                            }

                            // enable the next line after a short delay
                            AndroidSchedulers.mainThread().scheduleDirect(
                                {
                                    // Logs only when a line was actually enabled. The dot is the
                                    // count plus one, so after 2 solved lines the log shows dot 3.
                                    if (puzzleEngine.enableNextLine()) {
                                        analytics.log(
                                            if (lines2Coordinator.getIsDemoMode()) "view_path_animation_demo" else "view_path_animation",
                                            "dot" to solvedLineCount + 1
                                        )
                                    }
                                },
                                300L,
                                TimeUnit.MILLISECONDS
                            )
                        }

                        // Recorded whether or not the count increased, so the next comparison uses
                        // the latest value.
                        this.solvedLineCount = solvedLineCount
                    }
        }
    }

    @Synchronized
    override fun onCleared() {
        super.onCleared()

        puzzleEngine.reset()
        // The engine is reset before it is disposed, which mirrors the reset at the start of init.
        puzzleEngine.dispose()

        markOnboardingSolvedDisposable?.dispose()

        puzzleOutcomeCompositeDisposable.dispose()

        monitorBoardDisposable?.dispose()

        monitorSolvedLineCountDisposable?.dispose()
    }

    val boardObservable: Observable<Board> get() = puzzleEngine.boardObservable

    /**
     * Subjects are exposed as plain Observables, so callers can listen but cannot emit.
     */
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onShowPuzzleFeedbackObservable: Observable<PuzzleFeedbackType> get() = onShowPuzzleFeedbackSubject
    val demoModeObservable: Observable<Boolean> get() = lines2Coordinator.demoModeObservable
    val onTutorialCompleteObservable: Observable<Unit> get() = onTutorialCompleteSubject

    fun logScreenOpen() {
        analytics.log(
            if (lines2Coordinator.getIsDemoMode()) "view_tutorial_demo" else "view_tutorial",
            "game" to "lines 2"
        )
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    @Synchronized
    private fun onPuzzleSuccess() {
        // The write runs fire-and-forget on the io scheduler. The disposable is kept so that
        // onCleared can dispose a pending write.
        markOnboardingSolvedDisposable =
            Completable
                .fromRunnable(
                    {
                        localDatabase.configurationDao().insertConfigurationEntry(
                            ConfigurationEntryEntity(
                                "lines_2_tutorial_solved",
                                "true"
                            )
                        )
                    }
                )
                .subscribeOn(Schedulers.io())
                .subscribe()

        analytics.log(
            if (lines2Coordinator.getIsDemoMode()) "demo_game_feedback" else "game_feedback",
            "game" to "lines 2",
            "id" to 0,
            "feedback" to "success"
        )

        analytics.log(
            if (lines2Coordinator.getIsDemoMode()) "pass_tutorial_demo" else "pass_tutorial",
            "game" to "lines 2"
        )

        // Emitted after both log calls; subscribers choose how to present the feedback.
        onShowPuzzleFeedbackSubject.onNext(PuzzleFeedbackType.SUCCESS)
    }

    @Synchronized
    private fun onPuzzleFailure() {
        analytics.log(
            if (lines2Coordinator.getIsDemoMode()) "demo_game_feedback" else "game_feedback",
            "game" to "lines 2",
            "id" to 0,
            "feedback" to "fail"
        )

        onShowPuzzleFeedbackSubject.onNext(PuzzleFeedbackType.FAILURE)
    }

    fun proceed() {
        // Emits on a stream separate from close, so subscribers can tell finishing the tutorial
        // apart from leaving it.
        onTutorialCompleteSubject.onNext(Unit)
    }
}
