/*
 * Gives the animator a 250 ms duration and is used by SuccessAnimationFactory.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator

internal object SuccessAnimationSetup : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.duration = 250
    }
}
