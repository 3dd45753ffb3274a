/*
 * Builds a fresh AnimationManager running from 0 to 1, configured by ShowPreviewAnimationSetup for
 * a 250 ms run, on each call.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.AnimationManager

object ShowPreviewAnimationManagerProvider : () -> AnimationManager {

    override fun invoke(): AnimationManager {
        return AnimationManager(startValue = 0f, endValue = 1f)
                .setup(ShowPreviewAnimationSetup)
    }
}
