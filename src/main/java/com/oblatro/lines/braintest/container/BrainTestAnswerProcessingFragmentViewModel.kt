/*
 * Runs the answer-processing timeline, a 10-second linear count from 0 to 100 followed by a
 * 1-second hold, and emits a finish event when the hold ends. Progress goes out through a subject
 * that replays its latest value and the finish event through one that does not. The animator is
 * created once, then paused, resumed and cancelled by the fragment's lifecycle calls and
 * onCleared. The class also logs the screen open with the test id and turns the ads-disabled state
 * into banner visibility.
 */
package com.oblatro.lines.braintest.container

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class BrainTestAnswerProcessingFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
) : ViewModel() {

    /**
     * The view model outlives fragment recreation, so these flags make init and startAnimation act
     * only once per view model.
     */
    private var initCalled = false
    private var animationStarted = false

    private var brainTestId: String = ""

    /**
     * Starts at 0 and replays the latest percent to each new subscriber. It is serialized so that
     * onNext calls from different threads are delivered one at a time.
     */
    private val answerProcessingPercentSubject = BehaviorSubject.createDefault(0).toSerialized()
    /**
     * Has no initial value and no replay, so only subscribers present when the hold ends see the
     * event.
     */
    private val onAnswerProcessingAnimationFinishedSubject = PublishSubject.create<Unit>().toSerialized()

    private var progressAnimator: Animator? = null

    fun init(brainTestId: String) {
        if (initCalled) {
            return
        }
        initCalled = true

        this.brainTestId = brainTestId
    }

    override fun onCleared() {
        // Removes the listeners and cancels the animator set so it stops publishing once the view
        // model is cleared.
        progressAnimator?.let { current ->
            current.removeAllListeners()
            current.cancel()
        }
    }

    fun logScreenOpen() {
        analytics.log("test_loading_screen_open", "test" to brainTestId)
    }

    /**
     * True when ads are not disabled. Each access maps the coordinator's observable anew.
     */
    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.getAdsDisabledObservable().map { !it }

    val answerProcessingPercentObservable: Observable<Int>
        get() = answerProcessingPercentSubject

    val onAnswerProcessingAnimationFinishedObservable: Observable<Unit>
        get() = onAnswerProcessingAnimationFinishedSubject

    fun startAnimation() {
        if (animationStarted) {
            return
        }
        animationStarted = true

        val animatorSet = AnimatorSet()

        // ofInt yields whole percents, and linear pacing gives about one percent per 100 ms, so 5
        // seconds in shows 50.
        val animator1 = ValueAnimator.ofInt(0, 100).apply {
            duration = 10_000L
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                answerProcessingPercentSubject.onNext(valueAnimator.animatedValue as Int)
            }
        }

        // Its animated values are never read. It only adds a 1-second gap between reaching 100 and
        // the finish event.
        val animator2 = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 1_000L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    onAnswerProcessingAnimationFinishedSubject.onNext(Unit)
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }

        animatorSet.playSequentially(animator1, animator2)
        animatorSet.start()

        progressAnimator = animatorSet
    }

    fun resume() {
        // Does nothing before startAnimation, because progressAnimator is still null then.
        progressAnimator?.resume()
    }

    fun pause() {
        progressAnimator?.pause()
    }
}
