/*
 * Keeps the report screen's test id and source, logs close and action-button taps to analytics,
 * and turns them into close or back-to-tests events on two serialized publish subjects. init must
 * run before close, because close reads the lateinit source.
 */
package com.oblatro.lines.braintest.container

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.braintest.base.BrainTestDescriptionProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class BrainTestReportContainerFragmentViewModel @Inject constructor(

    private val analytics: Analytics,
    private val brainTestDescriptionProvider: BrainTestDescriptionProvider


) : ViewModel() {

    /**
     * Makes init run once, so a recreated fragment calling it again keeps the first id and source.
     */
    private var initCalled = false

    var brainTestId: String = ""
        private set

    /**
     * A PublishSubject drops events that have no subscriber when they are emitted; toSerialized
     * makes onNext safe to call from more than one thread.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onBackToTestsSubject = PublishSubject.create<Unit>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    private lateinit var source: OpenBrainTestReportRequest.SourceType

    fun init(brainTestId: String, source: OpenBrainTestReportRequest.SourceType) {
        if (initCalled) {
            return
        }
        initCalled = true

        this.brainTestId = brainTestId
        this.source = source
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }

    fun getTestNameResId() = brainTestDescriptionProvider.get(brainTestId).nameResId

    fun getOnCloseObservable(): Observable<Unit> = onCloseSubject
    fun getOnBackToTestsObservable(): Observable<Unit> = onBackToTestsSubject

    fun close() {
        analytics.log(
            "test_result_close_tap",
            "test" to brainTestId
        )

        // The source picks the event. For example, FINISHED_TEST makes close emit on
        // onBackToTestsSubject, while TEST_DESCRIPTION emits on onCloseSubject.
        when (source) {
            OpenBrainTestReportRequest.SourceType.FINISHED_TEST -> {
                onBackToTestsSubject.onNext(Unit)
            }
            OpenBrainTestReportRequest.SourceType.TEST_DESCRIPTION -> {
                onCloseSubject.onNext(Unit)
            }
        }
    }

    fun onActionButtonClick() {
        analytics.log(
            "test_result_button_tap",
            "test" to brainTestId
        )

        // The action button emits back-to-tests whatever the source is.
        onBackToTestsSubject.onNext(Unit)
    }
}
