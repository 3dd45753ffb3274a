/*
 * Builds a fresh AnimationManager running from 0 to 1, configured by FailAnimationSetup, on each
 * call.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.AnimationManager

object FailAnimationManagerProvider : () -> AnimationManager {

    override fun invoke(): AnimationManager {
        return AnimationManager(startValue = 0f, endValue = 1f)
                .setup(FailAnimationSetup)
    }
}
