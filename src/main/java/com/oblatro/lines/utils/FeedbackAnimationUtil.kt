/*
 * Plays short overlay animations over the game screen using a dimming fade view, a feedback image
 * and a "+N" reward label. Each public entry point starts a fade-in whose end action chains into
 * the hide step or into moveCoinToCorner, so a sequence runs by itself once started. Only the
 * feedback image's hide step emits on the shared subject, so callers are notified when an image
 * sequence ends. All three views are shared, so starting a new sequence animates the same views
 * again and does not wait for the current one.
 */
package com.oblatro.lines.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.core.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class FeedbackAnimationUtil(
        private val feedbackImageView: ImageView,
        private val feedbackFadeView: View,
        private val feedbackRewardTextView: TextView) {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a late subscriber still
     * receives the last end signal; toSerialized lets onNext be called from any thread.
     */
    private val onAnimationEndSubject: Subject<Unit> = BehaviorSubject.create<Unit>().toSerialized()
    val onAnimationEndObservable: Observable<Unit> get() = onAnimationEndSubject

    fun showCoinsReward(reward: Int) {
        // An empty click listener makes the fade view consume taps, so views beneath the overlay
        // cannot be clicked while it shows.
        feedbackFadeView.setOnClickListener { }

        feedbackFadeView.visibility = View.VISIBLE
        feedbackFadeView.alpha = 0f

        // After a 300 ms fade-in, hideFeedbackFade waits its default 800 ms and fades the overlay
        // and label out; this path never emits on onAnimationEndSubject.
        feedbackFadeView.animate()
                .setStartDelay(0L)
                .setDuration(300)
                .alpha(1f)
                .withEndAction {
                    hideFeedbackFade()
                }

        feedbackRewardTextView.visibility = View.VISIBLE
        // The label starts invisible at 60% size and grows to full size over 300 ms before it
        // flies to the corner.
        feedbackRewardTextView.alpha = 0f
        feedbackRewardTextView.scaleX = 0.6f
        feedbackRewardTextView.scaleY = 0.6f
        feedbackRewardTextView.text = "+$reward"
        feedbackRewardTextView.animate()
                .setStartDelay(0L)
                .setDuration(300)
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .withEndAction {
                    moveCoinToCorner()
                }
    }

    fun showPuzzleSuccess(reward: Int) {
        // Only a reward of exactly zero shows the plain success image; any other value, including
        // a negative one, goes through the reward path.
        if (reward == 0) {
            showFeedbackImage(R.drawable.img_feedback_success)
        } else {
            showRewardSuccess(reward)
        }
    }

    fun showPuzzleFailure() {
        showFeedbackImage(R.drawable.img_feedback_failure)
    }

    private fun showRewardSuccess(reward: Int) {
        feedbackFadeView.setOnClickListener { }

        feedbackImageView.visibility = View.VISIBLE
        feedbackImageView.alpha = 0f
        // Moving the image down 100 px and then animating translationYBy(-100f) returns it to its
        // starting y, so it slides up into place while it fades in.
        feedbackImageView.y = feedbackImageView.y + 100f
        feedbackImageView.setImageResource(R.drawable.img_feedback_success)
        feedbackImageView.animate()
                .setStartDelay(0L)
                .setDuration(300)
                .alpha(1f)
                .translationYBy(-100f)
                .withEndAction {
                    hideFeedbackImage()
                }

        feedbackFadeView.visibility = View.VISIBLE
        feedbackFadeView.alpha = 0f
        // This fade-in has no end action; the overlay is hidden when hideFeedbackImage calls
        // hideFeedbackFade.
        feedbackFadeView.animate()
                .setStartDelay(0L)
                .setDuration(300)
                .alpha(1f)

        feedbackRewardTextView.visibility = View.VISIBLE
        feedbackRewardTextView.alpha = 0f
        feedbackRewardTextView.scaleX = 0.6f
        feedbackRewardTextView.scaleY = 0.6f
        feedbackRewardTextView.text = "+$reward"
        feedbackRewardTextView.animate()
                .setStartDelay(0L)
                .setDuration(300)
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .withEndAction {
                    moveCoinToCorner()
                }
    }

    private fun moveCoinToCorner() {
        // The position is captured before the relative translations, so the end action can put the
        // label back.
        val ox = feedbackRewardTextView.x
        val oy = feedbackRewardTextView.y

        // After a 500 ms pause, the label shrinks to 20% and fades over 500 ms. It moves up by its
        // own y plus 32 dp, ending 32 dp above the parent's top, and right by half the fade view's
        // width minus 64 dp; with a 1080 px width and dpToPx(64f) returning 128, that is 412 px.
        feedbackRewardTextView.animate()
                .setStartDelay(500L)
                .setDuration(500)
                .scaleX(0.2f)
                .scaleY(0.2f)
                .alpha(0f)
                .translationXBy(feedbackFadeView.width/2f - dpToPx(64f))
                .translationYBy(-oy - dpToPx(32f))
                .withEndAction {
                    // Restore the original position for the next reward
                    feedbackRewardTextView.x = ox
                    feedbackRewardTextView.y = oy
                }
    }

    private fun showFeedbackImage(imageResId: Int) {
        feedbackImageView.visibility = View.VISIBLE
        feedbackImageView.alpha = 0f
        feedbackImageView.setImageResource(imageResId)
        feedbackImageView.animate()
                .setStartDelay(0L)
                .setDuration(300)
                .alpha(1f)
                .withEndAction {
                    hideFeedbackImage()
                }
    }

    /**
     * With the default delay, the image stays for 800 ms and then fades for 300 ms. It is set to
     * GONE before the end event is emitted, and the fade view is hidden with the same delay.
     */
    fun hideFeedbackImage(delay: Long = 800L) {
        feedbackImageView.animate()
                .setStartDelay(delay)
                .setDuration(300)
                .alpha(0f)
                .withEndAction {
                    feedbackImageView.visibility = View.GONE
                    onAnimationEndSubject.onNext(Unit)
                }

        hideFeedbackFade(delay)
    }

    fun hideFeedbackFade(delay: Long = 800L) {
        feedbackFadeView.animate()
                .setStartDelay(delay)
                .setDuration(300)
                .alpha(0f)
                .withEndAction {
                    feedbackFadeView.visibility = View.GONE
                }

        // The label is only faded to zero alpha and stays VISIBLE, unlike the fade view.
        feedbackRewardTextView.animate()
                .setStartDelay(delay)
                .setDuration(300)
                .alpha(0f)
    }
}
