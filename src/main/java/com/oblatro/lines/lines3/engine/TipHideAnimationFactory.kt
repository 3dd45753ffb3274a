/*
 * Each call constructs AnimationManager(0.6f, 0f) and returns it after applying
 * TipHideAnimationSetup.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.AnimationManager

internal object TipHideAnimationFactory : () -> AnimationManager {

    override fun invoke(): AnimationManager {
        return AnimationManager(0.6f, 0f)
            .setup(TipHideAnimationSetup)
    }
}
