/*
 * Configures an animator to sweep linearly for 500 ms per pass and to repeat forever, alternating
 * direction.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

object FailAnimationSetup : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        // With REVERSE, every second pass plays backwards, so the value rises and falls instead of
        // jumping back.
        animator.repeatMode = ValueAnimator.REVERSE

        animator.duration = 500
    }
}
