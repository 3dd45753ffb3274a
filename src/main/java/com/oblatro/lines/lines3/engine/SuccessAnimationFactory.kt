/*
 * Each call constructs AnimationManager(0f, 1f) and returns it after applying
 * SuccessAnimationSetup.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.AnimationManager

internal object SuccessAnimationFactory : () -> AnimationManager {

    override fun invoke(): AnimationManager {
        return AnimationManager(0f, 1f)
            .setup(SuccessAnimationSetup)
    }
}
