/*
 * Sets an 800 ms duration that only begins after a 2400 ms start delay.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator

internal object TipHideAnimationSetup : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.duration = 800
        animator.startDelay = 2400
    }
}
