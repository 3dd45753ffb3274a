/*
 * Makes an animator loop forever, restarting from its start value every 750 ms instead of
 * reversing.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator

object PulseAnimationSetup : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.duration = 750
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
    }
}
