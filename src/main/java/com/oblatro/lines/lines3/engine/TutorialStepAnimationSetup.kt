/*
 * Configures an animator for a looping tutorial step: after the start delay it runs linearly and
 * restarts forever.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

class TutorialStepAnimationSetup(
    private val startDelay: Long,
    private val oneLineDuration: Long,
    private val totalLinesCount: Int
) : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.startDelay = startDelay
        // One pass covers every line. Example: 400 ms per line and 3 lines give a 1200 ms pass.
        animator.duration = oneLineDuration * totalLinesCount
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
    }
}
