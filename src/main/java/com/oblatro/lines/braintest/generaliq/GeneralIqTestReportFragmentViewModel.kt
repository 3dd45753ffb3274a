/*
 * Exposes the general IQ test report to a fragment by passing every call on to a
 * BrainTestReportCoordinator typed to GeneralIqTestReport. init binds the coordinator to the
 * "general_iq" key, and onCleared disposes the coordinator when the ViewModel ends.
 */
package com.oblatro.lines.braintest.generaliq

import androidx.lifecycle.ViewModel
import com.oblatro.lines.braintest.base.BrainTestReportCoordinator
import com.oblatro.lines.braintest.base.ReportFeedbackType
import com.oblatro.lines.braintest.base.TestReportExtended
import io.reactivex.Observable
import javax.inject.Inject

class GeneralIqTestReportFragmentViewModel @Inject constructor(
    private val brainTestReportCoordinator: BrainTestReportCoordinator<GeneralIqTestReport>
) : ViewModel() {

    /**
     * Guards init so the coordinator is initialised at most once per ViewModel, even if the
     * fragment calls init again.
     */
    private var initCalled = false

    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        brainTestReportCoordinator.init("general_iq", GeneralIqTestReport::class.java)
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

    /**
     * This getter runs on each access, so each read asks the coordinator for its observable again.
     */
    val reportObservable: Observable<TestReportExtended<GeneralIqTestReport>> get() {
        return brainTestReportCoordinator.getReportObservable()
    }

    fun giveFeedback(feedbackType: ReportFeedbackType) {
        brainTestReportCoordinator.giveFeedback(feedbackType)
    }
}
