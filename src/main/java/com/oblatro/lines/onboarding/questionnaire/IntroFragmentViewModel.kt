/*
 * Keeps the intro screen's slide position, turns it into IntroSlideInfo values and works out the
 * web login row state. init publishes the first slide once. openNext logs analytics, then either
 * advances and republishes or, on the last slide, emits on the finished stream. The slide subject
 * is a BehaviorSubject, so late subscribers get the current slide. The start-web-login and
 * finished subjects are PublishSubjects and reach only current subscribers. Every subject is
 * serialized, so onNext may be called from more than one thread.
 */
package com.oblatro.lines.onboarding.questionnaire

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.webtoweb.WebToWebCoordinator
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class IntroFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val remoteConfig: RemoteConfig,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val webToWebCoordinator: WebToWebCoordinator) : ViewModel() {

    companion object {
        private const val SLIDE_COUNT = 3
    }

    /**
     * Guards init so the first slide is published only once per view model instance.
     */
    private var initCalled = false
    /**
     * Zero-based position in 0..2; only openNext changes it.
     */
    private var slideIndex = 0

    private val introSlideInfoSubject: Subject<IntroSlideInfo> = BehaviorSubject.create<IntroSlideInfo>().toSerialized()
    private val onStartWebLoginSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onFinishedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    fun init() {
        if (initCalled) {
            return
        }

        initCalled = true

        refreshSlideInfo()
    }

    val slideInfoObservable: Observable<IntroSlideInfo>
        get() = introSlideInfoSubject

    val webLoginStateObservable: Observable<WebLoginState>
        get() {
            // fromCallable reads the flag at subscription time, once for each subscriber.
            val displayWebLoginOnboardingObservable = Observable.fromCallable {
                remoteConfig.getBoolean("displayWebLoginOnboarding")
            }
            // combineLatest emits only after all three sources have emitted at least once, then
            // again on each change. Flag off gives DISABLED; otherwise active premium wins over
            // sign-in in progress, e.g. (true, false, true) gives SIGNING_IN.
            return Observable.combineLatest(displayWebLoginOnboardingObservable,
                    featureAccessCoordinator.getUnlockAllEnabledObservable(),
                    webToWebCoordinator.userActivationInProgressObservable,
                    Function3<Boolean, Boolean, Boolean, WebLoginState> { isDisplayWebLoginEnabled, isPassAllActive, isAutoLoginInProgress ->
                        if (isDisplayWebLoginEnabled) {
                            if (isPassAllActive) {
                                WebLoginState.PREMIUM_ACTIVE
                            } else if (isAutoLoginInProgress) {
                                WebLoginState.SIGNING_IN
                            } else {
                                WebLoginState.ENABLED
                            }
                        } else {
                            WebLoginState.DISABLED
                        }
                    })
        }

    val onStartWebLoginObservable: Observable<Unit>
        get() = onStartWebLoginSubject

    val onFinishedObservable: Observable<Unit>
        get() = onFinishedSubject

    fun openNext() {
        // Logs the one-based number of the slide being left, so tapping next on the first slide
        // logs 1.
        analytics.log("onb_welcome_screen_slide_change",
                "screen_number" to slideIndex + 1)

        // On the last slide, next finishes instead of advancing, so slideIndex never passes 2 and
        // the lookups below never throw from this path.
        if (slideIndex == 2) {
            onFinishedSubject.onNext(Unit)
        } else {
            slideIndex++
            refreshSlideInfo()
        }
    }

    private fun refreshSlideInfo() {
        introSlideInfoSubject.onNext(IntroSlideInfo(slideIndex = slideIndex,
                slideCount = SLIDE_COUNT,
                slideTitleResId = getSlideTitle(slideIndex),
                slideImageResId = getSlideImage(slideIndex)))
    }

    /**
     * Indexes outside 0..2 throw IllegalArgumentException; getSlideImage uses the same mapping.
     */
    private fun getSlideTitle(slideIndex: Int): Int {
        return when (slideIndex) {
            0 -> R.string.challenge_your_brain
            1 -> R.string.enhance_your_skills
            2 -> R.string.play_bite_sized_games
            else -> throw IllegalArgumentException("Unknown slide index ${slideIndex}")
        }
    }

    private fun getSlideImage(slideIndex: Int): Int {
        return when (slideIndex) {
            0 -> R.drawable.img_slide_1
            1 -> R.drawable.img_slide_2
            2 -> R.drawable.img_slide_3
            else -> throw IllegalArgumentException("Unknown slide index ${slideIndex}")
        }
    }

    fun startWebLogin() {
        // Fire-and-forget: the event reaches only current subscribers and nothing is buffered.
        onStartWebLoginSubject.onNext(Unit)
    }
}
