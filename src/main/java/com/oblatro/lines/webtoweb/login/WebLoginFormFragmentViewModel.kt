/*
 * Drives a web-account login form: the fragment sends email edits to checkEmail and submit taps to
 * login, and reads UI state back from three BehaviorSubjects (error shown, continue enabled,
 * request running) plus one-shot PublishSubject events. login checks the email format, runs the
 * coordinator's login Completable, and maps success or each error type to an analytics result and
 * a UI signal. init should run before logScreenOpen, login and the tap handlers, since they all
 * log analyticsSource, which stays empty until then. Running login subscriptions are held in a
 * CompositeDisposable that onCleared disposes.
 */
package com.oblatro.lines.webtoweb.login

import android.util.Patterns
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.webtoweb.SubscriptionInactiveException
import com.oblatro.lines.webtoweb.WebToWebCoordinator
import com.oblatro.lines.webtoweb.WebUserNotFoundException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class WebLoginFormFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val webToWebCoordinator: WebToWebCoordinator,
) : ViewModel() {

    /**
     * Only the first init call sets analyticsSource; later calls are ignored.
     */
    private var initCalled = false
    /**
     * Non-null after a login attempt; while set, checkEmail leaves the error and continue state
     * alone until the text changes.
     */
    private var lastAttemptedEmail: String? = null
    private var logScreenOpenCalled = false
    private var analyticsSource = ""

    /**
     * BehaviorSubjects replay their latest value, so a view that subscribes again gets the current
     * state at once; toSerialized orders onNext calls coming from different threads.
     */
    private val emailErrorActiveSubject = BehaviorSubject.createDefault(false).toSerialized()
    private val continueEnabledSubject = BehaviorSubject.createDefault(false).toSerialized()
    private val loginInProgressSubject = BehaviorSubject.createDefault(false).toSerialized()

    /**
     * PublishSubjects deliver only to current subscribers, so an event emitted while nothing is
     * subscribed is dropped.
     */
    private val onLoginNetworkFailureSubject = PublishSubject.create<Unit>().toSerialized()
    private val onLoginOutcomeSubject = PublishSubject.create<WebLoginOutcome>().toSerialized()
    private val onForgotEmailSubject = PublishSubject.create<Unit>().toSerialized()
    private val onDontHaveWebAccountSubject = PublishSubject.create<Unit>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    fun init(analyticsSource: String) {
        if (initCalled) return

        initCalled = true
        this.analyticsSource = analyticsSource
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }

    val emailErrorActiveObservable: Observable<Boolean>
        get() = emailErrorActiveSubject

    val continueEnabledObservable: Observable<Boolean>
        get() = continueEnabledSubject

    val loginInProgressObservable: Observable<Boolean>
        get() = loginInProgressSubject

    val onLoginNetworkFailureObservable: Observable<Unit>
        get() = onLoginNetworkFailureSubject

    val onLoginOutcomeObservable: Observable<WebLoginOutcome>
        get() = onLoginOutcomeSubject

    val onForgotEmailObservable: Observable<Unit>
        get() = onForgotEmailSubject

    val onDontHaveWebAccountObservable: Observable<Unit>
        get() = onDontHaveWebAccountSubject

    fun logScreenOpen() {
        if (logScreenOpenCalled) return

        logScreenOpenCalled = true

        analytics.log(
            "web_login_open",
            "from" to analyticsSource,
        )
    }

    /**
     * Example: an attempt with "a@b" fails, leaving the error on and continue off; a call with an
     * equal value emits nothing; a call with "a@bc" clears lastAttemptedEmail, hides the error and
     * enables continue because the text is not blank.
     */
    fun checkEmail(email: CharSequence) {
        val lastAttemptedEmail = this.lastAttemptedEmail

        if (lastAttemptedEmail != null) {
            if (email != lastAttemptedEmail) {
                this.lastAttemptedEmail = null
                emailErrorActiveSubject.onNext(false)
                continueEnabledSubject.onNext(email.isNotBlank())
            }

            return
        }

        continueEnabledSubject.onNext(email.isNotBlank())
    }

    fun login(email: String) {
        // The BehaviorSubject starts with a value, so blockingFirst returns the current flag at
        // once; this drops taps while a request runs.
        if (loginInProgressSubject.blockingFirst()) return

        // Set before validation so that errors from both the format check and the not-found case
        // persist until the text is edited.
        lastAttemptedEmail = email

        if (!isValidEmail(email)) {
            logLoginOutcome("invalid_email")
            emailErrorActiveSubject.onNext(true)
            continueEnabledSubject.onNext(false)
            return
        }

        loginInProgressSubject.onNext(true)

        val disposable = webToWebCoordinator.loginUserCompletable(email)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                loginInProgressSubject.onNext(false)
            }
            .subscribe({
                logLoginOutcome("success")
                onLoginOutcomeSubject.onNext(WebLoginOutcome.SUBSCRIPTION_ACTIVE)
            }, {
                when (it) {
                    is SubscriptionInactiveException -> {
                        logLoginOutcome("subscription_inactive")
                        onLoginOutcomeSubject.onNext(WebLoginOutcome.SUBSCRIPTION_INACTIVE)
                    }

                    is WebUserNotFoundException -> {
                        // A missing web user gets the same analytics result and UI state as a
                        // badly formed email.
                        logLoginOutcome("invalid_email")
                        emailErrorActiveSubject.onNext(true)
                        continueEnabledSubject.onNext(false)
                    }

                    else -> {
                        logLoginOutcome("other_error")
                        onLoginNetworkFailureSubject.onNext(Unit)
                    }
                }
            })

        compositeDisposable.add(disposable)
    }

    fun forgotEmail() {
        analytics.log(
            "web_login_forgot_email_tap",
            "from" to analyticsSource,
        )
        onForgotEmailSubject.onNext(Unit)
    }

    fun dontHaveWebAccount() {
        analytics.log(
            "web_login_dont_have_account_tap",
            "from" to analyticsSource,
        )
        onDontHaveWebAccountSubject.onNext(Unit)
    }

    private fun isValidEmail(email: CharSequence): Boolean {
        // Blank input fails before the pattern match is tried.
        return !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun logLoginOutcome(analyticsOutcome: String) {
        analytics.log(
            "web_sign_in_result",
            "from" to analyticsSource,
            "result" to analyticsOutcome,
        )
    }
}
