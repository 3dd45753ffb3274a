/*
 * Forwards the fragment's calls to a report coordinator typed for Big5TestReport. init registers
 * the coordinator once with the "big5_test" key and the report class, and onCleared disposes it
 * when the view model ends.
 */
package com.oblatro.lines.braintest.big5

import androidx.lifecycle.ViewModel

import com.oblatro.lines.braintest.base.BrainTestReportCoordinator
import com.oblatro.lines.braintest.base.ReportFeedbackType
import com.oblatro.lines.braintest.base.TestReportExtended

import io.reactivex.Observable

import javax.inject.Inject

class Big5TestReportFragmentViewModel @Inject constructor(
    private val brainTestReportCoordinator: BrainTestReportCoordinator<Big5TestReport>
) : ViewModel() {

    /**
     * The view model survives configuration changes, so this flag makes repeated init calls
     * no-ops.
     */
    private var initCalled = false

    fun init() {
        if (initCalled) return
        initCalled = true

        brainTestReportCoordinator.init("big5_test", Big5TestReport::class.java)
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

    val reportObservable: Observable<TestReportExtended<Big5TestReport>>
        get() = brainTestReportCoordinator.getReportObservable()

    fun giveFeedback(feedbackType: ReportFeedbackType) {
        brainTestReportCoordinator.giveFeedback(feedbackType)
    }

}
