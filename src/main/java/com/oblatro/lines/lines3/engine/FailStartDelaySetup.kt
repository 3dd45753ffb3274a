/*
 * Delays an animator's first frame by 3500 ms after it is started.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator

object FailStartDelaySetup : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.startDelay = 3500
    }
}
