/*
 * Coordinates the container screen around one brain test. init fixes the test id, the source label
 * and whether the result is free. finishTest opens a processing screen and generates and stores
 * the report on an IO thread. It waits for both that work and the view's animation-finished signal
 * before asking for the report screen. viewBrainTestResult reads the unlock-all flag once and
 * emits a report request, plus a paywall request when the result is paid and nothing is unlocked.
 * The view reacts only through the four exposed observables, and every subscription made here is
 * held in one CompositeDisposable that onCleared disposes.
 */
package com.oblatro.lines.braintest.container

import androidx.lifecycle.ViewModel

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.BrainTestRemoteConfigProvider
import com.oblatro.lines.braintest.base.BrainTestReportGeneratorProvider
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

class BrainTestFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val brainTestRemoteConfigProvider: BrainTestRemoteConfigProvider,
        private val brainTestReportGeneratorProvider: BrainTestReportGeneratorProvider,
        private val brainTestDao: BrainTestDao
) : ViewModel() {

    /**
     * Guards init so that only the first call sets the id, source and free flag; later calls keep
     * the values already set.
     */
    private var initCalled: Boolean = false

    var brainTestId: String = ""
        private set

    var analyticsSource: String = ""
        private set

    /**
     * True when the test id is absent from the remote-config paid set; it is read once in init, so
     * later config changes do not affect it.
     */
    private var freeResult = false

    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenAnswerProcessingScreenSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenBrainTestReportScreenSubject = PublishSubject.create<OpenBrainTestReportRequest>().toSerialized()
    private val onOpenBrainTestReportPaywallSubject = PublishSubject.create<BrainTestReportPaywallRequest>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Seeded with false so that combineLatest in finishTest has a value from both sides as soon as
     * it subscribes.
     */
    private val reportGenerationFinishedSubject = BehaviorSubject.createDefault(false).toSerialized()

    private val answerProcessingAnimationFinishedSubject = BehaviorSubject.createDefault(false).toSerialized()

    fun init(brainTestId: String, analyticsSource: String) {
        if (initCalled) {
            return
        }
        initCalled = true

        this.brainTestId = brainTestId
        this.analyticsSource = analyticsSource
        freeResult = !brainTestRemoteConfigProvider.getRemoteConfigPaidBrainTestIdSet().contains(brainTestId)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    val onCloseObservable: Observable<Unit> = onCloseSubject

    val onOpenAnswerProcessingScreenObservable: Observable<Unit> = onOpenAnswerProcessingScreenSubject

    val onOpenBrainTestReportScreenObservable: Observable<OpenBrainTestReportRequest> = onOpenBrainTestReportScreenSubject

    val onOpenBrainTestReportPaywallObservable: Observable<BrainTestReportPaywallRequest> = onOpenBrainTestReportPaywallSubject

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun finishTest() {
        onOpenAnswerProcessingScreenSubject.onNext(Unit)

        // Both flags are reset before the combined subscription below, so a repeated finishTest
        // cannot fire at once from an earlier true.
        reportGenerationFinishedSubject.onNext(false)
        answerProcessingAnimationFinishedSubject.onNext(false)

        // The result is shown once both the report is generated and the processing animation has ended
        val sub = Observable.combineLatest(reportGenerationFinishedSubject, answerProcessingAnimationFinishedSubject, BiFunction<Boolean, Boolean, Boolean> { reportGenerationFinished, answerProcessingAnimationFinished ->
            reportGenerationFinished && answerProcessingAnimationFinished
        })
                .filter { it == true }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewBrainTestResult(OpenBrainTestReportRequest.SourceType.FINISHED_TEST) }
        // filter and take(1) end the wait after the first moment both flags are true, so each
        // finishTest opens the report at most once.
        compositeDisposable.add(sub)

        // If generation or a DAO call throws, the empty error handler swallows it and the report
        // flag stays false, so the combined wait above never emits.
        val reportGenerationSub = Completable.fromRunnable({
            val reportJson = brainTestReportGeneratorProvider.get(brainTestId).generateReportJson()
            brainTestDao.setTestReportJson(brainTestId, reportJson)

            // Answers, remaining time and attempt count are reset only after the report JSON has
            // been stored.
            brainTestDao.deleteTestAnswers(brainTestId)
            brainTestDao.setRemainingTime(brainTestId, null)
            brainTestDao.setAttemptCount(brainTestId, 0)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reportGenerationFinishedSubject.onNext(true)
                }, { })
        compositeDisposable.add(reportGenerationSub)
    }

    /**
     * Supplies the second half of the condition finishTest waits on; calling it before finishTest
     * has no effect, because finishTest resets the flag to false.
     */
    fun onAnswerProcessingAnimationFinished() {
        answerProcessingAnimationFinishedSubject.onNext(true)
    }

    /**
     * Also callable directly with another source; the report request is always emitted, and the
     * paywall request is added on top of it.
     */
    fun viewBrainTestResult(source: OpenBrainTestReportRequest.SourceType) {
        val sub = featureAccessCoordinator.getUnlockAllEnabledObservable()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { unlockAllEnabled ->
                    onOpenBrainTestReportScreenSubject.onNext(OpenBrainTestReportRequest(brainTestId, source))
                    // For example, a paid test (freeResult false) with unlock-all off emits both
                    // report and paywall; a free test or unlock-all on emits only the report.
                    if (!freeResult && !unlockAllEnabled) {
                        onOpenBrainTestReportPaywallSubject.onNext(BrainTestReportPaywallRequest(brainTestId))
                    }
                }
        compositeDisposable.add(sub)
    }
}
