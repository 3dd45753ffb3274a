/*
 * Builds a fresh AnimationManager that counts from 0 to 4, configured by PulseAnimationSetup, on
 * each call.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.AnimationManager

object PulseAnimationManagerProvider : () -> AnimationManager {

    override fun invoke(): AnimationManager {
        return AnimationManager(startValue = 0f, endValue = 4f)
                .setup(PulseAnimationSetup)
    }
}
