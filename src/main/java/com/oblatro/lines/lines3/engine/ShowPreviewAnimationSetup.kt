/*
 * Sets an animator's duration to 250 ms and leaves its other settings unchanged.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator

object ShowPreviewAnimationSetup : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.duration = 250
    }
}
