/*
 * Delays an animator's start by the given duration plus 250 ms; for example, 1000 gives 1250 ms.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator

class PreviewStartDelaySetup(
    private val duration: Long
) : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.startDelay = duration + 250
    }
}
