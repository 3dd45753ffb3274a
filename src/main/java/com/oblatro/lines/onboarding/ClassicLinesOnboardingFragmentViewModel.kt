/*
 * Runs the interactive tutorial puzzle for onboarding. On its first init it stores a configuration
 * entry marking onboarding as shown, resets the engine, loads the tutorial puzzle and subscribes
 * to the engine's success and failure streams. The layout and solution streams pass straight
 * through from the engine, while three subjects carry this class's own outputs: tutorial status,
 * feedback for each attempt, and the completion signal raised by proceed(). A success emits
 * SUCCESS feedback at once and sets the status to COMPLETE one second later; a failure emits only
 * FAILURE. onCleared disposes the database write and the engine subscriptions.
 */
package com.oblatro.lines.onboarding

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.classic.engine.PuzzleEngine
import com.oblatro.lines.classic.engine.PuzzleLayout
import com.oblatro.lines.classic.engine.PuzzleSolution
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ClassicLinesOnboardingFragmentViewModel @Inject constructor(
    private val puzzleEngine: PuzzleEngine,
    private val localDatabase: LocalDatabase,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * A BehaviorSubject, so a late subscriber still receives the current status, starting with
     * IN_PROGRESS; serializing it lets the engine callbacks and the main-thread timer call onNext
     * from different threads.
     */
    private val tutorialStatusSubject: Subject<ClassicLinesOnboardingTutorialStatus> = BehaviorSubject.createDefault(ClassicLinesOnboardingTutorialStatus.IN_PROGRESS).toSerialized()
    /**
     * Feedback is an event, so subscribers see only outcomes emitted after they subscribe.
     */
    private val onShowPuzzleFeedbackSubject: Subject<FeedbackType> = PublishSubject.create<FeedbackType>().toSerialized()
    private val onOnboardingCompleteSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Lets init run once, so a second call neither resets the engine again nor adds a second pair
     * of outcome subscriptions, which would log and emit each outcome twice.
     */
    private var initCalled = false
    private var markOnboardingShownDisposable: Disposable? = null
    private val puzzleOutcomeCompositeDisposable = CompositeDisposable()

    /**
     * Synchronized so the flag check and the setup act as one step.
     */
    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true

        // The write runs on the io scheduler and nothing waits for it; the disposable is kept only
        // so onCleared can cancel a write that is still pending.
        markOnboardingShownDisposable = Completable.fromRunnable { localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity("onboarding_shown", "true")) }.subscribeOn(Schedulers.io()).subscribe()
        // The reset comes before the load so the tutorial puzzle starts from the engine's cleared
        // state.
        puzzleEngine.reset()
        // Id of the tutorial puzzle
        puzzleEngine.loadPuzzle(-10L)
        // Both subscriptions go into the composite so onCleared can end them; the handlers run on
        // whatever thread the engine emits on.
        puzzleEngine.onPuzzleSuccessObservable.subscribe { onPuzzleSuccess() }.also { puzzleOutcomeCompositeDisposable.add(it) }
        puzzleEngine.onPuzzleFailureObservable.subscribe { onPuzzleFailure() }.also { puzzleOutcomeCompositeDisposable.add(it) }
    }

    @Synchronized
    override fun onCleared() {
        super.onCleared()

        markOnboardingShownDisposable?.dispose()
        // dispose rather than clear, because the ViewModel is not used again after onCleared.
        puzzleOutcomeCompositeDisposable.dispose()
    }

    val puzzleLayoutObservable: Observable<PuzzleLayout>
        get() = puzzleEngine.puzzleLayoutObservable

    val puzzleSolutionObservable: Observable<PuzzleSolution>
        get() = puzzleEngine.puzzleSolutionObservable

    val tutorialStatusObservable: Observable<ClassicLinesOnboardingTutorialStatus>
        get() = tutorialStatusSubject

    val onShowPuzzleFeedbackObservable: Observable<FeedbackType>
        get() = onShowPuzzleFeedbackSubject

    val onOnboardingCompleteObservable: Observable<Unit>
        get() = onOnboardingCompleteSubject

    fun onPuzzleMotionEvent(e: MotionEvent) {
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    @Synchronized
    private fun onPuzzleSuccess() {
        analytics.log("game_feedback", "game" to "lines 1", "id" to 0, "feedback" to "success")
        onShowPuzzleFeedbackSubject.onNext(FeedbackType.SUCCESS)
        // The status change waits FEEDBACK_DELAY_MS (1000 ms) so the success feedback stays
        // visible before status observers react, and it is posted on the main thread whatever
        // thread the engine used.
        AndroidSchedulers.mainThread().scheduleDirect({ tutorialStatusSubject.onNext(ClassicLinesOnboardingTutorialStatus.COMPLETE) }, FEEDBACK_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    private fun onPuzzleFailure() {
        // Same analytics event as a success, differing only in the feedback value.
        analytics.log("game_feedback", "game" to "lines 1", "id" to 0, "feedback" to "fail")
        onShowPuzzleFeedbackSubject.onNext(FeedbackType.FAILURE)
    }

    /**
     * Emits whatever the current tutorial status is.
     */
    fun proceed() {
        onOnboardingCompleteSubject.onNext(Unit)
    }

    fun logScreenOpen() {}

    fun clearSolution() {
        puzzleEngine.clearSolution()
    }

    companion object {

        private const val FEEDBACK_DELAY_MS = 1000L
    }
}
