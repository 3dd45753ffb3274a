/*
 * Makes the animator run 800 ms per pass and repeat forever, reversing direction each time, so it
 * oscillates.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator

internal object TipAnimationSetup : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.duration = 800
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
    }
}
