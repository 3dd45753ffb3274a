/*
 * Drives a tutorial puzzle screen. On the first init it writes a config entry recording that the
 * tutorial was shown, loads a fixed puzzle into the engine, and turns the engine's success and
 * failure events into analytics logs and feedback emissions. The view reads layout and solution
 * streams from the engine and close, feedback and completion events from subjects here. It sends
 * touches and button actions back through plain methods. Outcome events only arrive after init,
 * and onCleared stops both the pending write and the outcome subscriptions.
 */
package com.oblatro.lines.classic.tutorial

import android.view.MotionEvent

import androidx.lifecycle.ViewModel

import com.oblatro.lines.Analytics
import com.oblatro.lines.PuzzleFeedbackType
import com.oblatro.lines.classic.engine.PuzzleEngine
import com.oblatro.lines.classic.engine.PuzzleLayout
import com.oblatro.lines.classic.engine.PuzzleSolution
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class TutorialFragmentViewModel @Inject constructor(
    private val puzzleEngine: PuzzleEngine,
    private val localDatabase: LocalDatabase,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Set by the first init call so later calls return early, keeping one database write and one
     * pair of engine subscriptions for each ViewModel.
     */
    private var initCalled = false

    private var markShownDisposable: Disposable? = null

    /**
     * Serialized so onNext calls from different threads are not delivered at the same time; a
     * PublishSubject keeps nothing, so events sent with no subscriber are lost.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onShowPuzzleFeedbackSubject: Subject<PuzzleFeedbackType> =
        PublishSubject.create<PuzzleFeedbackType>().toSerialized()
    private val onTutorialCompleteSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    private val puzzleOutcomeCompositeDisposable = CompositeDisposable()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }

        initCalled = true

        // Runs the insert on the io scheduler so init does not block; the Disposable is kept only
        // so onCleared can cancel a write still pending.
        markShownDisposable = Completable.fromRunnable {
            val configurationEntryEntity =
                ConfigurationEntryEntity("classic_lines_tutorial_shown", "true")
            localDatabase.configurationDao().insertConfigurationEntry(configurationEntryEntity)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()

        // The engine is reset before loading so the tutorial puzzle starts from a fresh state.
        puzzleEngine.reset()
        puzzleEngine.loadPuzzle(-10L)

        // Both subscriptions go into one container so onCleared can dispose them together and stop
        // engine events from reaching a cleared ViewModel.
        puzzleOutcomeCompositeDisposable.add(puzzleEngine.onPuzzleSuccessObservable.subscribe {
            onPuzzleSuccess()
        })

        puzzleOutcomeCompositeDisposable.add(puzzleEngine.onPuzzleFailureObservable.subscribe {
            onPuzzleFailure()
        })

    }

    /**
     * Synchronized like init, so disposal cannot interleave with the setup of the subscriptions.
     */
    @Synchronized
    override fun onCleared() {
        super.onCleared()

        markShownDisposable?.dispose()

        puzzleOutcomeCompositeDisposable.dispose()
    }

    val puzzleLayoutObservable: Observable<PuzzleLayout> get() {
        return puzzleEngine.puzzleLayoutObservable
    }

    val puzzleSolutionObservable: Observable<PuzzleSolution> get() {
        return puzzleEngine.puzzleSolutionObservable
    }

    val onCloseObservable: Observable<Unit> get() {
        return onCloseSubject
    }

    val onShowPuzzleFeedbackObservable: Observable<PuzzleFeedbackType> get() {
        return onShowPuzzleFeedbackSubject
    }

    val onTutorialCompleteObservable: Observable<Unit> get() {
        return onTutorialCompleteSubject
    }

    fun logScreenOpen() {
        analytics.log("view_tutorial", "game" to "lines 1")
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    @Synchronized
    private fun onPuzzleSuccess() {
        // Logs the feedback event, then the tutorial-pass event, before the view hears of the
        // success.
        analytics.log(
            "game_feedback",
            "game" to "lines 1",
            "id" to 0,
            "feedback" to "success"
        )

        analytics.log("pass_tutorial", "game" to "lines 1")

        onShowPuzzleFeedbackSubject.onNext(PuzzleFeedbackType.SUCCESS)
    }

    @Synchronized
    private fun onPuzzleFailure() {
        analytics.log(
            "game_feedback",
            "game" to "lines 1",
            "id" to 0,
            "feedback" to "fail"
        )

        onShowPuzzleFeedbackSubject.onNext(PuzzleFeedbackType.FAILURE)
    }

    /**
     * Only emits; whatever completion does is decided by the subscriber.
     */
    fun proceed() {
        onTutorialCompleteSubject.onNext(Unit)
    }

    fun clearSolution() {
        puzzleEngine.clearSolution()
    }

    companion object {
        private const val FEEDBACK_DELAY_MS = 1000L
    }

}
