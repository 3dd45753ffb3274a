/*
 * Backs the report screen by delegating to a BrainTestReportCoordinator typed for AdhdTestReport.
 * init binds the coordinator once to the test id and report class. The fragment logs events, reads
 * the report and sends feedback through it, and onCleared disposes it.
 */
package com.oblatro.lines.braintest.adhd

import androidx.lifecycle.ViewModel
import com.oblatro.lines.braintest.base.BrainTestReportCoordinator
import com.oblatro.lines.braintest.base.ReportFeedbackType
import com.oblatro.lines.braintest.base.TestReportExtended
import io.reactivex.Observable
import javax.inject.Inject

class AdhdTestReportFragmentViewModel @Inject constructor(
        private val brainTestReportCoordinator: BrainTestReportCoordinator<AdhdTestReport>
) : ViewModel() {
    /**
     * Keeps the coordinator from being initialised again when the fragment calls init repeatedly.
     */
    private var initCalled = false

    fun init() {
        if (initCalled)
            return

        initCalled = true
        brainTestReportCoordinator.init(TEST_ID, AdhdTestReport::class.java)
    }

    override fun onCleared() {
        brainTestReportCoordinator.dispose()
    }

    fun logScreenOpen() {
        brainTestReportCoordinator.logScreenOpen()
    }

    fun logScrolledToEnd() {
        brainTestReportCoordinator.logScrolledToEnd()
    }

    val reportObservable: Observable<TestReportExtended<AdhdTestReport>>
        get() = brainTestReportCoordinator.getReportObservable()

    fun giveFeedback(feedbackType: ReportFeedbackType) {
        brainTestReportCoordinator.giveFeedback(feedbackType)
    }

    companion object {
        /**
         * Same id that the questionnaire and the generator use for stored answers.
         */
        private const val TEST_ID = "adhd_test"
    }
}
