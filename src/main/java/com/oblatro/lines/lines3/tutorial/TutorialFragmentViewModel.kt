/*
 * Drives the interactive tutorial screen around the shared puzzle engine. init restarts the
 * engine, loads a puzzle subject built from 0L, logs that the animation was shown, and subscribes
 * to the engine's success and failure streams. Each outcome logs analytics and emits a feedback
 * type for the view, and a success also stores a solved flag. Touches, layout config and next-step
 * taps go straight to the engine, while close and proceed only emit on their own subjects. The
 * coordinator's demo-mode flag, read afresh on each call, picks every analytics event name.
 */
package com.oblatro.lines.lines3.tutorial

import android.view.MotionEvent

import androidx.lifecycle.ViewModel

import com.oblatro.lines.Analytics
import com.oblatro.lines.PuzzleFeedbackType
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.lines3.Lines3Coordinator
import com.oblatro.lines.lines3.Lines3PuzzleSubject
import com.oblatro.lines.lines3.engine.Lines3PuzzleEngine
import com.oblatro.lines.lines3.engine.puzzle.Lines3LayoutParams
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DrawData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class TutorialFragmentViewModel
@Inject constructor(
    private val puzzleEngine: Lines3PuzzleEngine,
    private val localDatabase: LocalDatabase,
    private val analytics: Analytics,
    private val lines3Coordinator: Lines3Coordinator
) : ViewModel() {

    // Holds only the latest database write started by onPuzzleSuccess; onCleared disposes it.
    private var markOnboardingShownDisposable: Disposable? = null

    // Serialized subjects deliver onNext calls one at a time even when they come from different
    // threads, such as engine callbacks and UI clicks.
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onShowPuzzleFeedbackSubject: Subject<PuzzleFeedbackType> =
        PublishSubject.create<PuzzleFeedbackType>().toSerialized()
    private val onTutorialCompleteSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    // Collects the two outcome subscriptions made in init so that onCleared can end both together.
    private val puzzleOutcomeCompositeDisposable = CompositeDisposable()

    // Uses the same instance lock as init and the outcome handlers, so disposal cannot run in the
    // middle of one of them.
    @Synchronized
    override fun onCleared() {
        super.onCleared()

        markOnboardingShownDisposable?.dispose()

        puzzleOutcomeCompositeDisposable.dispose()
    }

    // The subject is exposed typed as an Observable, so callers subscribe to it rather than emit
    // on it.
    val onCloseObservable get() = onCloseSubject as Observable<Unit>

    val onShowPuzzleFeedbackObservable get() = onShowPuzzleFeedbackSubject as Observable<PuzzleFeedbackType>

    fun getDrawObservable(): Observable<Lines3DrawData> = puzzleEngine.drawObservable

    val onTutorialStepObservable: Observable<Int> get() = puzzleEngine.onTutorialStepObservable

    val onTutorialStep1ShownObservable: Observable<Unit> get() = puzzleEngine.onTutorialStep1ShownObservable

    fun getDemoModeObservable(): Observable<Boolean> = lines3Coordinator.demoModeObservable

    val onTutorialCompleteObservable get() = onTutorialCompleteSubject as Observable<Unit>

    // Set under the lock in init. Once it is true, further init calls do nothing, so the puzzle is
    // not reloaded and the outcome streams are not subscribed twice.
    private var initCalled = false

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        puzzleEngine.restart()

        val demoPuzzleSubject = Lines3PuzzleSubject(0L)

        puzzleEngine.loadPuzzle(demoPuzzleSubject)

        val eventName = if (lines3Coordinator.getIsDemoMode()) {
            "view_dots_animation_demo"
        } else {
            "view_dots_animation"
        }

        analytics.log(
            eventName,
            "game" to "lines 3"
        )

        puzzleEngine.onPuzzleSuccessObservable
            .subscribe {
                onPuzzleSuccess()
            }
            .run { puzzleOutcomeCompositeDisposable.add(this) }

        puzzleEngine.onPuzzleFailureObservable
            .subscribe {
                onPuzzleFailure()
            }
            .run { puzzleOutcomeCompositeDisposable.add(this) }
    }

    fun logScreenOpen() {
        val eventNameForSwitch = if (lines3Coordinator.getIsDemoMode()) {
            "view_tutorial_demo"
        } else {
            "view_tutorial"
        }

        analytics.log(
            eventNameForSwitch,
            "game" to "lines 3"
        )
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    fun setupConfig(config: Lines3LayoutParams) {
        // copy keeps every other layout field and replaces isDemo with the coordinator's current
        // flag, so the engine's demo setting follows demo mode as it stands at the time of this
        // call.
        puzzleEngine.setupConfig(
            config.copy(isDemo = lines3Coordinator.getIsDemoMode())
        )
    }

    fun nextTutorialStep() {
        puzzleEngine.nextTutorialStep()

        val eventName = if (lines3Coordinator.getIsDemoMode()) {
            "tap_next_tutorial_lines_3_demo"
        } else {
            "tap_next_tutorial_lines_3"
        }

        analytics.log(
            eventName,
            "game" to "lines 3"
        )
    }

    @Synchronized
    private fun onPuzzleSuccess() {
        // Stores the solved flag as configuration entry "lines_3_tutorial_solved" = "true". The
        // insert runs on the io scheduler, so this handler does not wait for it before logging and
        // emitting feedback.
        markOnboardingShownDisposable = Completable
            .fromRunnable {
                localDatabase
                    .configurationDao()
                    .insertConfigurationEntry(
                        ConfigurationEntryEntity(
                            "lines_3_tutorial_solved",
                            "true"
                        )
                    )
            }
            .subscribeOn(Schedulers.io())
            .subscribe()

        val logEvent = if (lines3Coordinator.getIsDemoMode()) {
            "pass_tutorial_demo"
        } else {
            "pass_tutorial"
        }
        analytics.log(logEvent, "game" to "lines 3")

        val feedbackEventName = if (lines3Coordinator.getIsDemoMode()) {
            "demo_game_feedback"
        } else {
            "game_feedback"
        }
        analytics.log(
            feedbackEventName,
            "game" to "lines 3",
            "id" to 0,
            "feedback" to "success"
        )

        // The view learns the outcome only through this emission, which comes after the flag write
        // has been started and both events have been logged.
        onShowPuzzleFeedbackSubject.onNext(PuzzleFeedbackType.SUCCESS)
    }

    @Synchronized
    private fun onPuzzleFailure() {
        // Unlike success, nothing is stored here, and the feedback event is logged before the fail
        // event.
        val logEvent = if (lines3Coordinator.getIsDemoMode()) {
            "fail_tutorial_lines_3_demo"
        } else {
            "fail_tutorial_lines_3"
        }

        val feedbackEventName = if (lines3Coordinator.getIsDemoMode()) {
            "demo_game_feedback"
        } else {
            "game_feedback"
        }
        analytics.log(
            feedbackEventName,
            "game" to "lines 3",
            "id" to 0,
            "feedback" to "fail"
        )
        analytics.log(logEvent, "game" to "lines 3")

        onShowPuzzleFeedbackSubject.onNext(PuzzleFeedbackType.FAILURE)
    }

    fun proceed() {
        onTutorialCompleteSubject.onNext(Unit)
    }
}
