/*
 * Holds the login screen's state and relays events through Rx subjects. Login progress is a
 * behavior subject seeded with false, so each new subscriber first receives the latest value.
 * Close, support and outcome events are publish subjects that reach only current subscribers.
 * Every subject is serialized, so onNext calls from different threads are delivered one at a time.
 * Both close paths emit the same event, but only the button path logs an analytics event tagged
 * with the source set once by init.
 */
package com.oblatro.lines.webtoweb.login

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class WebLoginFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
): ViewModel() {

    private var initCalled = false
    var analyticsSource: String = ""
        private set

    private val loginInProgressSubject = BehaviorSubject.createDefault(false).toSerialized()
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenSupportSubject = PublishSubject.create<Unit>().toSerialized()
    private val onShowLoginOutcomeSubject = PublishSubject.create<WebLoginOutcome>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    fun init(analyticsSource: String) {
        // The first call wins; later calls, such as those after fragment recreation, leave the
        // stored source unchanged.
        if (initCalled) return
        initCalled = true

        this.analyticsSource = analyticsSource
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }

    val loginInProgressObservable: Observable<Boolean> get() = loginInProgressSubject
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onOpenSupportObservable: Observable<Unit> get() = onOpenSupportSubject
    val onShowLoginOutcomeObservable: Observable<WebLoginOutcome> get() = onShowLoginOutcomeSubject

    fun closeByEvent() {
        onCloseSubject.onNext(Unit)
    }

    fun closeByButton() {
        // An empty source is logged as an empty string.
        analytics.log("web_login_close_tap",
            "from" to analyticsSource,
        )

        onCloseSubject.onNext(Unit)
    }

    fun openSupport() {
        onOpenSupportSubject.onNext(Unit)
    }

    fun showLoginOutcome(outcome: WebLoginOutcome) {
        onShowLoginOutcomeSubject.onNext(outcome)
    }

    fun setLoginInProgress(inProgress: Boolean) {
        loginInProgressSubject.onNext(inProgress)
    }
}
