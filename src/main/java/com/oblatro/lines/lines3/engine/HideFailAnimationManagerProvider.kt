/*
 * Builds a fresh AnimationManager running from 1 down to 0, configured by HideFailAnimationSetup,
 * on each call.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.AnimationManager

object HideFailAnimationManagerProvider : () -> AnimationManager {

    override fun invoke(): AnimationManager {
        return AnimationManager(startValue = 1f, endValue = 0f)
                .setup(HideFailAnimationSetup)
    }
}
