/*
 * Holds the state of a running brain test questionnaire and turns start, pause, resume, restart,
 * exit and finish requests into events that the view subscribes to. Three flags track whether the
 * test has started, is running or is finished. They decide which requests still emit an event.
 * Attempt counts and the start time are written through the DAO on IO threads. Analytics events
 * carry the current question number, which the view must push with setQuestionNumber before any
 * pause-menu action or finish, since those read it with blockingFirst and block until a value
 * exists. logScreenOpen pairs that number with the attempt count read in startTest.
 */
package com.oblatro.lines.braintest.container

import androidx.lifecycle.ViewModel

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.FinishTestReason
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import org.joda.time.DateTime

class BrainTestQuestionnaireContainerFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val brainTestDao: BrainTestDao
) : ViewModel() {

    /**
     * Guards init so that only the first call sets the test id.
     */
    private var initCalled = false

    var brainTestId: String = ""
        private set

    /**
     * started is set once; resumed toggles between running and paused; finished is terminal and
     * blocks pause, resume and a second finish, but not restart or exit.
     */
    private var brainTestStarted = false
    private var brainTestResumed = false
    private var brainTestFinished = false

    /**
     * No initial value, so blockingFirst here waits until setQuestionNumber has run; the
     * attempt-count subject is fed from the IO thread in startTest.
     */
    private val analyticsQuestionNumberSubject = BehaviorSubject.create<Int>().toSerialized()
    private val analyticsAttemptCountSubject = BehaviorSubject.create<Int>().toSerialized()

    /**
     * Starts hidden; shown by pauseTest and hidden by resumeTest and restartTest.
     */
    private val pauseMenuVisibleSubject = BehaviorSubject.createDefault(false).toSerialized()

    private val onStartTestSubject = PublishSubject.create<Unit>().toSerialized()

    private val onResumeTestTimerSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPauseTestTimerSubject = PublishSubject.create<Unit>().toSerialized()
    private val onRestartTestSubject = PublishSubject.create<Unit>().toSerialized()
    private val onExitTestSubject = PublishSubject.create<Unit>().toSerialized()
    private val onFinishTestSubject = PublishSubject.create<Unit>().toSerialized()

    private val compositeDisposable = CompositeDisposable()


    fun init(brainTestId: String) {
        if (initCalled) {
            return
        }
        initCalled = true

        this.brainTestId = brainTestId
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }

    fun setQuestionNumber(questionNumber: Int) {
        analyticsQuestionNumberSubject.onNext(questionNumber)
    }

    /**
     * Both subjects replay their latest value, so zip pairs the current question number with the
     * attempt count, or waits for whichever is missing; take(1) logs once per call, and nothing is
     * logged if startTest never runs.
     */
    fun logScreenOpen() {
        val sub = Observable.zip(analyticsQuestionNumberSubject, analyticsAttemptCountSubject, BiFunction<Int, Int, AnalyticsScreenOpenInfo> { questionNumber, attemptCount ->
            AnalyticsScreenOpenInfo(questionNumber, attemptCount)
        })
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    analytics.log("test_open",
                            "test" to brainTestId,
                            "task" to it.questionNumber,
                            "attempts" to it.attemptCount
                    )
                }
        compositeDisposable.add(sub)
    }

    val pauseMenuVisibleObservable: Observable<Boolean> = pauseMenuVisibleSubject

    /**
     * The banner shows whenever ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean> = featureAccessCoordinator.getAdsDisabledObservable()
            .map { !it }

    val onStartTestObservable: Observable<Unit> = onStartTestSubject

    val onResumeTestTimerObservable: Observable<Unit> = onResumeTestTimerSubject

    val onPauseTestTimerObservable: Observable<Unit> = onPauseTestTimerSubject

    val onRestartTestObservable: Observable<Unit> = onRestartTestSubject

    val onExitTestObservable: Observable<Unit> = onExitTestSubject

    val onFinishTestObservable: Observable<Unit> = onFinishTestSubject

    /**
     * Runs only once; it marks the test as running, emits start, then records the start time on
     * IO.
     */
    fun startTest() {
        if (brainTestStarted) {
            return
        }
        brainTestStarted = true
        brainTestResumed = true
        onStartTestSubject.onNext(Unit)

        val sub = Completable.fromRunnable({
            brainTestDao.setTestLastStartTime(brainTestId, DateTime.now())

            val attemptCount = brainTestDao.getAttemptCount(brainTestId)
            // The value is read before the increment, so a stored 0 is logged as 0 attempts and
            // saved as 1.
            analyticsAttemptCountSubject.onNext(attemptCount)
            brainTestDao.setAttemptCount(brainTestId, attemptCount + 1)
        })
                .subscribeOn(Schedulers.io())
                .subscribe()
        compositeDisposable.add(sub)
    }

    /**
     * The tap is logged before the guards, so it is logged even when the test is already running
     * or finished.
     */
    fun resumeTest() {
        analytics.log("test_pause_menu_resume_tap",
                "test" to brainTestId,
                "task" to analyticsQuestionNumberSubject.blockingFirst()
        )
        if (brainTestFinished) {
            return
        }
        if (brainTestResumed) {
            return
        }
        brainTestResumed = true
        pauseMenuVisibleSubject.onNext(false)
        onResumeTestTimerSubject.onNext(Unit)
    }

    fun pauseTest() {
        if (brainTestFinished) {
            return
        }
        // Pausing works only from the running state, so the log and events fire once per real
        // pause.
        if (!brainTestResumed) {
            return
        }
        brainTestResumed = false
        analytics.log("test_pause_menu_open",
                "test" to brainTestId,
                "task" to analyticsQuestionNumberSubject.blockingFirst()
        )
        pauseMenuVisibleSubject.onNext(true)
        onPauseTestTimerSubject.onNext(Unit)
    }

    /**
     * Not blocked by finished; it forces the running state, hides the menu and adds an attempt
     * without feeding the analytics attempt subject.
     */
    fun restartTest() {
        analytics.log("test_pause_menu_restart_tap",
                "test" to brainTestId,
                "task" to analyticsQuestionNumberSubject.blockingFirst()
        )
        brainTestResumed = true
        pauseMenuVisibleSubject.onNext(false)
        onRestartTestSubject.onNext(Unit)

        val sub = Completable.fromRunnable({
            val attemptCount = brainTestDao.getAttemptCount(brainTestId)
            brainTestDao.setAttemptCount(brainTestId, attemptCount + 1)
        })
                .subscribeOn(Schedulers.io())
                .subscribe()
        compositeDisposable.add(sub)
    }

    /**
     * Changes no state; it only logs and emits exit.
     */
    fun exitTest() {
        analytics.log("test_pause_menu_save_tap",
                "test" to brainTestId,
                "task" to analyticsQuestionNumberSubject.blockingFirst()
        )
        onExitTestSubject.onNext(Unit)
    }

    /**
     * Finishes only once; because the when on the enum is used as an expression, it must cover
     * every reason, so a new reason needs a new label here.
     */
    fun finishTest(reason: FinishTestReason) {
        if (brainTestFinished) {
            return
        }
        brainTestFinished = true
        analytics.log("test_complete",
                "test" to brainTestId,
                "task" to analyticsQuestionNumberSubject.blockingFirst(),
                "reason" to when (reason) {
                    FinishTestReason.TIMER -> "timer"
                    FinishTestReason.ANSWERS -> "answers"
                }
        )

        onFinishTestSubject.onNext(Unit)
    }

    /**
     * Value pair built by the zip in logScreenOpen.
     */
    private class AnalyticsScreenOpenInfo(
            val questionNumber: Int,
            val attemptCount: Int
    )
}
