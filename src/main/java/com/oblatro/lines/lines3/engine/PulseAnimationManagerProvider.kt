package com.oblatro.lines.lines3.engine

import com.oblatro.lines.AnimationManager

object PulseAnimationManagerProvider : () -> AnimationManager {

    /**
     * The value climbs from 0 to 4 in each 750 ms cycle, then jumps back to 0.
     */
    override fun invoke(): AnimationManager {
        return AnimationManager(from = 0f, to = 4f)
                .setup(PulseAnimationSetup)
    }
}
