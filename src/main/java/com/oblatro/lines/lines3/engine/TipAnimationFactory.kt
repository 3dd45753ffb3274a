/*
 * Each call constructs AnimationManager(0.2f, 0.6f) and returns it after applying
 * TipAnimationSetup.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.AnimationManager

internal object TipAnimationFactory : () -> AnimationManager {

    override fun invoke(): AnimationManager {
        return AnimationManager(0.2f, 0.6f)
            .setup(TipAnimationSetup)
    }
}
