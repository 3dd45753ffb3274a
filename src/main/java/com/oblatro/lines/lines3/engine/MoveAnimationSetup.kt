/*
 * Makes move animations last 250 ms and slow down toward their end with a decelerate curve.
 */
package com.oblatro.lines.lines3.engine

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

object MoveAnimationSetup : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        animator.duration = 250
        animator.interpolator = DecelerateInterpolator()
    }
}
