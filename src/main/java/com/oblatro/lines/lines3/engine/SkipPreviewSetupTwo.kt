/*
 * Clears the animator's start delay, so the animation begins without waiting.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator

internal object SkipPreviewSetupTwo : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.startDelay = 0
    }
}
