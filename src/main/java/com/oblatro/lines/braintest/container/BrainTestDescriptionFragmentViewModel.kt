/*
 * Backs the brain test description screen. init loads the test's fixed facts once on an IO thread.
 * getBrainTestDescriptionObservable combines them with the about-section toggle and the unlock-all
 * flag into screen info. User actions log analytics and emit one-shot events on publish subjects
 * that the view subscribes to. init must run first, because startBrainTest and logScreenOpen wait
 * for its data. Every subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package com.oblatro.lines.braintest.container

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.BrainTestDescription
import com.oblatro.lines.braintest.base.BrainTestDescriptionProvider
import com.oblatro.lines.braintest.base.BrainTestRemoteConfigProvider
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class BrainTestDescriptionFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val brainTestDescriptionProvider: BrainTestDescriptionProvider,
    private val brainTestRemoteConfigProvider: BrainTestRemoteConfigProvider,
    private val brainTestDao: BrainTestDao,
    private val gson: Gson
    ) : ViewModel() {

    /**
     * Lets init run at most once per ViewModel, so later calls are ignored even if they pass a
     * different id or source.
     */
    private var initCalled = false
    private var brainTestId: String = ""
    private var analyticsSource: String = ""

    /**
     * Has no default value, so combineLatest and subscribers receive nothing until init's
     * background load emits. After that, late subscribers get the last value replayed.
     */
    private val brainTestDescriptionStaticSubject = BehaviorSubject.create<BrainTestDescriptionStatic>().toSerialized()
    /**
     * Starts collapsed. The default also guarantees that toggleExpandAboutSection can always read
     * a current value.
     */
    private val aboutSectionExpandedSubject = BehaviorSubject.createDefault(false).toSerialized()
    /**
     * These publish subjects do not replay, so a view that subscribes after an event was emitted
     * misses that event.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onViewBrainTestResultSubject = PublishSubject.create<Unit>().toSerialized()
    private val onStartBrainTestSubject: Subject<StartBrainTestRequest> = PublishSubject.create<StartBrainTestRequest>().toSerialized()
    private val compositeDisposable = CompositeDisposable()

    fun init(brainTestId: String, analyticsSource: String) {
        if (initCalled) return
        initCalled = true

        this.brainTestId = brainTestId
        this.analyticsSource = analyticsSource

        val disposable: Disposable = Completable
                .fromRunnable {
                    val description = brainTestDescriptionProvider.get(brainTestId)
                    // A non-empty list of saved answers counts as a test in progress.
                    val testInProgress = brainTestDao.getTestAnswerList(brainTestId).isNotEmpty()
                    val testReport = brainTestDao.getTestReportJson(brainTestId).orEmpty()
                    val hasTestReport = testReport.isNotBlank()
                    // The score is the "score" field of the stored report JSON. For example,
                    // {"score": 42} gives 42. A blank report, or a report without that field,
                    // gives null.
                    val score = testReport.takeIf { it.isNotBlank() }
                            ?.let { gson.fromJson(it, JsonObject::class.java) }
                            ?.get("score")
                            ?.asInt
                    // Results are free unless this id is in the paid set from remote config.
                    val freeResult =
                            brainTestId !in brainTestRemoteConfigProvider.getRemoteConfigPaidBrainTestIdSet()

                    brainTestDescriptionStaticSubject.onNext(
                            BrainTestDescriptionStatic(
                                    description,
                                    testInProgress,
                                    hasTestReport,
                                    score,
                                    freeResult
                            )
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
        // Added to the composite so the load is disposed with the ViewModel if it is still
        // pending.
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun logScreenOpen() {
        // take(1) logs only the first combined value, so later toggles or unlock changes don't log
        // the screen open again.
        val disposable: Disposable = getBrainTestDescriptionObservable()
                .subscribeOn(Schedulers.io())
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { brainTestDescription ->
                    analytics.log(
                            "test_info_open",
                            "test" to brainTestId,
                            "test_status" to when {
                                // Both flags may be true at once, so this case must come before
                                // the single-flag cases. For example, a saved report plus new
                                // answers gives "in_progress_with_result".
                                brainTestDescription.testInProgress && brainTestDescription.hasTestReport -> "in_progress_with_result"
                                brainTestDescription.testInProgress -> "started"
                                brainTestDescription.hasTestReport -> "completed"
                                else -> "not_started"
                            },
                            "source" to analyticsSource
                    )
                }
        compositeDisposable.add(disposable)
    }

    fun getBrainTestDescriptionObservable(): Observable<BrainTestDescriptionScreenInfo> {
        // Emits only once all three sources have emitted, then again on any change. The report is
        // unlocked if unlock-all is on or the test is free; with unlock-all off and a paid test,
        // it stays locked.
        return Observable.combineLatest(
                brainTestDescriptionStaticSubject,
                aboutSectionExpandedSubject,
                featureAccessCoordinator.getUnlockAllEnabledObservable(),
        ) { brainTestDescriptionStatic, aboutSectionExpanded, unlockAllEnabled ->
            BrainTestDescriptionScreenInfo(
                    brainTestDescriptionStatic.description,
                    aboutSectionExpanded,
                    brainTestDescriptionStatic.testInProgress,
                    brainTestDescriptionStatic.hasTestReport,
                    brainTestDescriptionStatic.score,
                    reportUnlocked = unlockAllEnabled || brainTestDescriptionStatic.freeResult
            )
        }
    }

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    val onViewBrainTestResultObservable: Observable<Unit> get() = onViewBrainTestResultSubject

    val onStartBrainTestObservable: Observable<StartBrainTestRequest> get() = onStartBrainTestSubject

    fun close() {
        analytics.log(
                "test_info_close_tap",
                "test" to brainTestId
        )
        onCloseSubject.onNext(Unit)
    }

    /**
     * blockingFirst returns the subject's current value immediately because the subject always
     * holds one, and the negated value is pushed back.
     */
    fun toggleExpandAboutSection() = aboutSectionExpandedSubject.onNext(!aboutSectionExpandedSubject.blockingFirst())

    fun viewBrainTestReport() {
        // The user_type label reflects the unlock-all state at the moment of the tap.
        val unlockAllAccess = featureAccessCoordinator.getUnlockAllEnabledObservable().blockingFirst()
        analytics.log(
                "test_info_report_tap",
                "test" to brainTestId,
                "user_type" to if (unlockAllAccess) "paid" else "free"
        )

        onViewBrainTestResultSubject.onNext(Unit)
    }

    fun startBrainTest() {
        // Blocks the calling thread until all combined sources have emitted, which means after
        // init's load has finished.
        val brainTestDescriptionScreenInfo = getBrainTestDescriptionObservable().blockingFirst()
        analytics.log(
            "test_info_button_tap",
            "test" to brainTestId,
            "button_type" to when (brainTestDescriptionScreenInfo.mainActionType) {
                BrainTestDescriptionScreenInfo.MainActionType.START_TEST -> "start_test"
                BrainTestDescriptionScreenInfo.MainActionType.CONTINUE_TEST -> "continue_test"
                BrainTestDescriptionScreenInfo.MainActionType.RETAKE_TEST -> "retake_test"
                BrainTestDescriptionScreenInfo.MainActionType.GET_RESULTS -> "get_results"
            }
        )
        // A finished but locked report with no test in progress sends the user to the result view
        // instead of starting a test.
        if (BrainTestDescriptionScreenInfo.MainActionType.GET_RESULTS == brainTestDescriptionScreenInfo.mainActionType) {
            onViewBrainTestResultSubject.onNext(Unit)
            return
        }

        // Every other action type, including retake, emits a start request for the same id.
        onStartBrainTestSubject.onNext(StartBrainTestRequest(brainTestId))
    }

    /**
     * Holds the values that init loads once. Unlike the about-section and unlock flags, they do
     * not change while the screen is open.
     */
    private class BrainTestDescriptionStatic(
            val description: BrainTestDescription,
            val testInProgress: Boolean,
            val hasTestReport: Boolean,
            val score: Int?,
            val freeResult: Boolean
    )
}
