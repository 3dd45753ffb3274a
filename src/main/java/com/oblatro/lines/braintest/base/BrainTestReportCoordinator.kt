/*
 * Loads a stored test report on an IO thread, parses it into T, and publishes it through
 * BehaviorSubjects. getReportObservable combines that report with the feedback-visibility and
 * unlock-all subjects. The same JSON is reduced to an AnalyticsReportInfo, which the two log
 * methods wait for with take(1), so they can be called before loading finishes. init must run
 * first, and dispose cancels every subscription added here.
 */
package com.oblatro.lines.braintest.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * T is the class the stored report JSON is parsed into, passed to init as classOfT.
 */
class BrainTestReportCoordinator<T>
@Inject constructor(
        private val analytics: Analytics,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val brainTestRemoteConfigProvider: BrainTestRemoteConfigProvider,
        private val brainTestDao: BrainTestDao,
        private val gson: Gson
) {

    /**
     * True when the test id is absent from the remote paid set; it makes scoreUnlocked true
     * whatever the unlock-all state.
     */
    private var freeResult: Boolean = false
    private lateinit var brainTestId: String

    /**
     * Each subject is a BehaviorSubject, so late subscribers get the latest value; serialized
     * because onNext is called from both IO and main threads.
     */
    private val analyticsReportInfoSubject: Subject<AnalyticsReportInfo> = BehaviorSubject.create<AnalyticsReportInfo>().toSerialized()
    private val reportSubject: Subject<TestReportExtended<T>> = BehaviorSubject.create<TestReportExtended<T>>().toSerialized()
    /**
     * Defaults mean combineLatest can emit as soon as a report arrives: feedback shown and unlock
     * off until told otherwise.
     */
    private val feedbackSectionVisibleSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()
    private val unlockAllEnabledSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Keeps the scroll-to-end event to one per coordinator instance.
     */
    private var logScrolledToEndCalled = false

    init {
        // Gives the lateinit property a value, so reading brainTestId before init does not throw.
        brainTestId = ""
    }

    fun init(brainTestId: String, classOfT: Class<T>) {
        this.brainTestId = brainTestId
        // Example: if the paid set holds only "general_iq", init("general_iq", …) sets freeResult
        // false, and any other id sets it true.
        this.freeResult = !brainTestRemoteConfigProvider.getRemoteConfigPaidBrainTestIdSet().contains(brainTestId)

        compositeDisposable.add(Completable
                .fromRunnable {
                    // Throws if the DAO returns null; the empty error handler below swallows that,
                    // so no report or analytics info is ever emitted.
                    val testReportJson: String = brainTestDao.getTestReportJson(brainTestId)!!
                    val reportFeedbackGiven: Boolean = brainTestDao.getReportFeedbackGiven(brainTestId)

                    val report: TestReportExtended<T> = TestReportExtended(gson.fromJson(testReportJson, classOfT))
                    report.feedbackSectionVisible = !reportFeedbackGiven

                    reportSubject.onNext(report)
                    // Seeds the visibility subject too, because getReportObservable overwrites
                    // report.feedbackSectionVisible with this subject's value.
                    feedbackSectionVisibleSubject.onNext(!reportFeedbackGiven)

                    prepareAnalyticsReportInfo(testReportJson, brainTestId)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {}))

        // Forwards unlock-all changes on the main thread, dropping repeats.
        compositeDisposable.add(featureAccessCoordinator.getUnlockAllEnabledObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    unlockAllEnabledSubject.onNext(it)
                })
    }

    private fun prepareAnalyticsReportInfo(reportJson: String, brainTestId: String) {
        val analyticsReportInfo: AnalyticsReportInfo = AnalyticsReportInfo()
        // A blank report still emits an info object with all fields null, so pending log calls
        // complete with just the "test" parameter.
        if (reportJson.isNotBlank()) {
            val rawReportObject: JsonObject = gson.fromJson(reportJson, JsonObject::class.java)

            val score: Int? = rawReportObject.get("score")?.asInt
            analyticsReportInfo.testResultScore = score
            // Only the "general_iq" test gets IQ score, answer counts and classification; other
            // tests report only the raw score.
            if ("general_iq" == brainTestId) {
                analyticsReportInfo.scoreIq = score
                analyticsReportInfo.correctAnswerCount = rawReportObject.get("correct_answer_count")?.asInt
                analyticsReportInfo.incorrectAnswerCount = rawReportObject.get("wrong_answer_count")?.asInt
                if (score != null) {
                    analyticsReportInfo.classification = IqClassification.fromScore(score).toString()
                }
            }
        }
        analyticsReportInfoSubject.onNext(analyticsReportInfo)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * take(1) logs at once if the info is already loaded, otherwise on first emission. Only
     * non-null fields are added: general_iq with score 110 and 20/10 answers logs test,
     * correct_answers 20, incorrect_answers 10, score_IQ 110, classification and test_result_score
     * 110.
     */
    fun logScreenOpen() {
        compositeDisposable.add(analyticsReportInfoSubject
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val analyticsEventParams: MutableList<Pair<String, Any>> = mutableListOf("test" to brainTestId)
                    it.correctAnswerCount?.also { analyticsEventParams.add("correct_answers" to it) }
                    it.incorrectAnswerCount?.also { analyticsEventParams.add("incorrect_answers" to it) }
                    it.scoreIq?.also { analyticsEventParams.add("score_IQ" to it) }
                    it.classification?.also { analyticsEventParams.add("classification" to it) }
                    it.testResultScore?.also { analyticsEventParams.add("test_result_score" to it) }
                    analytics.log("test_result_open", analyticsEventParams)
                }
        )
    }

    fun logScrolledToEnd() {
        if (logScrolledToEndCalled) {
            return
        }
        // The flag is set before the subscription, so repeated calls while info is still loading
        // add no extra subscriptions.
        logScrolledToEndCalled = true
        compositeDisposable.add(analyticsReportInfoSubject
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val analyticsEventParams: MutableList<Pair<String, Any>> = mutableListOf("test" to brainTestId)
                    it.correctAnswerCount?.also { analyticsEventParams.add("correct_answers" to it) }
                    it.incorrectAnswerCount?.also { analyticsEventParams.add("incorrect_answers" to it) }
                    it.scoreIq?.also { analyticsEventParams.add("score_IQ" to it) }
                    it.classification?.also { analyticsEventParams.add("classification" to it) }
                    it.testResultScore?.also { analyticsEventParams.add("test_result_score" to it) }
                    analytics.log("test_result_scroll_to_end", analyticsEventParams)
                }
        )
    }

    /**
     * Emits nothing until reportSubject has a value, then mutates and re-emits the same report
     * instance whenever any of the three sources changes.
     */
    fun getReportObservable(): Observable<TestReportExtended<T>> = Observable.combineLatest(
            reportSubject,
            feedbackSectionVisibleSubject,
            unlockAllEnabledSubject,
            Function3<TestReportExtended<T>, Boolean, Boolean, TestReportExtended<T>> { report, feedbackSectionVisible, unlockAllEnabled ->
                report.also {
                    report.feedbackSectionVisible = feedbackSectionVisible
                    report.scoreUnlocked = unlockAllEnabled || freeResult
                }
            }
    )

    /**
     * Reads the DAO on the caller's thread, for any test id, independent of init.
     */
    fun getReportFeedbackGiven(testId: String): Boolean = brainTestDao.getReportFeedbackGiven(testId)

    fun giveFeedback(feedbackType: ReportFeedbackType) {
        analytics.log("test_result_emoji_tap", "test" to brainTestId, "emoji_type" to when (feedbackType) {
            ReportFeedbackType.POSITIVE -> "amazing"
            ReportFeedbackType.NEUTRAL -> "good"
            ReportFeedbackType.NEGATIVE -> "bad"
        })
        // The section is hidden right away through the subject, without waiting for the database
        // write below.
        feedbackSectionVisibleSubject.onNext(false)
        compositeDisposable.add(Completable.fromRunnable { brainTestDao.setReportFeedbackGiven(brainTestId, true) }
                .subscribeOn(Schedulers.io())
                .subscribe())
    }

    /**
     * A null field means that parameter is left out of the logged events.
     */
    private class AnalyticsReportInfo {
        var scoreIq: Int? = null
        var correctAnswerCount: Int? = null
        var incorrectAnswerCount: Int? = null
        var classification: String? = null
        var testResultScore: Int? = null
    }
}
