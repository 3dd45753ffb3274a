/*
 * Gives an animator a single 500 ms run that eases in and out, without changing its repeat
 * settings.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

object HideFailAnimationSetup : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.duration = 500
    }
}
