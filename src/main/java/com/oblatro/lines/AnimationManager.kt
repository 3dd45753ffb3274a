/*
 * Wraps one ValueAnimator that runs from startValue to endValue. Callers can chain registrations
 * of start, repeat and end callbacks, and setup hands them the raw animator so they can set things
 * like duration. animate swaps in a single value listener, optionally cancels a running run first,
 * then starts. The lifecycle listeners added through the onAnimation methods pile up and are not
 * removed anywhere in this class, so each repeated registration adds another callback.
 */
package com.oblatro.lines

import android.animation.Animator
import android.animation.ValueAnimator

open class AnimationManager(
    protected val startValue: Float,
    protected val endValue: Float,
) {

    /**
     * Built once per instance and shared by every method, so animate and start restart this same
     * animator; it is protected so subclasses can reach it.
     */
    protected val animator: ValueAnimator = ValueAnimator.ofFloat(startValue, endValue)

    fun onAnimationEnd(listener: () -> Unit): AnimationManager {
        // Android's ValueAnimator also dispatches onAnimationEnd after a cancel, so this callback
        // runs too when cancel(), including the one inside animate, stops a running animation.
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
                listener.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                // empty
            }

            override fun onAnimationRepeat(animation: Animator) {
                // empty
            }

            override fun onAnimationStart(animation: Animator) {
                // empty
            }
        })

        return this
    }

    fun onAnimationRepeat(listener: () -> Unit): AnimationManager {
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
                listener.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                // empty
            }

            override fun onAnimationEnd(animation: Animator) {
                // empty
            }

            override fun onAnimationStart(animation: Animator) {
                // empty
            }
        })

        return this
    }

    fun onAnimationStart(listener: () -> Unit): AnimationManager {
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                listener.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                // empty
            }

            override fun onAnimationEnd(animation: Animator) {
                // empty
            }

            override fun onAnimationRepeat(animation: Animator) {
                // empty
            }
        })

        return this
    }

    fun setup(listener: (ValueAnimator) -> Unit): AnimationManager {
        // Runs the listener right away, before returning, on the caller's thread.
        listener.invoke(animator)

        return this
    }

    open fun animate(triggerCancel: Boolean = true, listener: (Float) -> Unit) {
        if (triggerCancel) {
            cancel()
        }

        // Clearing first keeps a second animate call from still sending values to the listener of
        // the previous call.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener {
            listener.invoke(it.animatedValue as Float)
        }

        animator.start()
    }

    fun start(): AnimationManager {
        animator.start()

        return this
    }

    fun cancel() {
        // Cancelling only when started or running avoids end and cancel callbacks firing for an
        // animator that was never started.
        if (isRunning() || isStarted()) {
            animator.cancel()
        }
    }

    fun resume() {
        animator.resume()
    }

    fun pause() {
        animator.pause()
    }

    fun isStarted(): Boolean {
        return animator.isStarted
    }

    fun isRunning(): Boolean {
        return animator.isRunning
    }

}
