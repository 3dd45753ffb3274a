/*
 * Holds the report's score and turns each exit path into an analytics event plus a close action.
 * The score is bucketed into below_average, average or above_average for every event. init and
 * logScreenOpen are each guarded by a flag, so they take effect once per view model instance.
 * Because the instance outlives configuration changes, repeated calls after recreation or restart
 * do nothing.
 */
package com.oblatro.lines.webtoweb.iqtestreport

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class WebIqTestReportFragmentViewModel @Inject constructor(
    private val analytics: Analytics
) : ViewModel() {

    companion object {

        private const val ANALYTICS_SCREEN_ID = "web_iq_short"
    }

    private var initCalled = false
    private var logScreenOpenCalled = false

    /**
     * Default, used only if init never runs.
     */
    var iqScore = 119
        private set

    /**
     * toSerialized serializes onNext calls made from different threads; PublishSubject delivers
     * only to current subscribers.
     */
    private val onCloseSubject: Subject<WebIqTestReportPostCloseAction> = PublishSubject.create<WebIqTestReportPostCloseAction>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    val onCloseObservable: Observable<WebIqTestReportPostCloseAction> get() = onCloseSubject

    fun init(iqScore: Int) {
        // First call wins, so a recreated fragment cannot overwrite the score.
        if (initCalled) return

        initCalled = true
        this.iqScore = iqScore
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun logScreenOpen() {
        // onStart calls this on every start, but the event is logged once.
        if (logScreenOpenCalled) return

        logScreenOpenCalled = true

        analytics.log(
            "web_flow_screen_open",
            "screen_id" to ANALYTICS_SCREEN_ID,
            "content_type" to getAnalyticsIqClassification(iqScore)
        )
    }

    fun closeByBackButton() {
        // Unlike the close button, back logs no analytics event.
        onCloseSubject.onNext(WebIqTestReportPostCloseAction.NONE)
    }

    fun closeByCloseButton() {
        analytics.log(
            "web_flow_screen_close_tap",
            "screen_id" to ANALYTICS_SCREEN_ID,
            "content_type" to getAnalyticsIqClassification(iqScore)
        )
        onCloseSubject.onNext(WebIqTestReportPostCloseAction.NONE)
    }

    fun trainYourBrain() {
        analytics.log(
            "web_flow_screen_card_tap",
            "screen_id" to ANALYTICS_SCREEN_ID,
            "content_type" to getAnalyticsIqClassification(iqScore),
            "card_type" to "train_your_brain"
        )
        onCloseSubject.onNext(WebIqTestReportPostCloseAction.OPEN_GAMES_TAB)
    }

    fun exploreMoreTests() {
        analytics.log(
            "web_flow_screen_card_tap",
            "screen_id" to ANALYTICS_SCREEN_ID,
            "content_type" to getAnalyticsIqClassification(iqScore),
            "card_type" to "take_iq_test"
        )
        onCloseSubject.onNext(WebIqTestReportPostCloseAction.OPEN_TESTS_TAB)
    }

    /**
     * Worked values: 90 gives below_average, 91 and 110 give average, and 111 or the default 119
     * give above_average.
     */
    private fun getAnalyticsIqClassification(iqScore: Int): String = when {
        iqScore <= 90 -> "below_average"
        iqScore <= 110 -> "average"
        else -> "above_average"
    }
}
