/*
 * Creates a new Lines3MoveAnimationManager and applies MoveAnimationSetup to it before returning
 * it, so each caller gets its own configured instance.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.lines3.engine.puzzle.Lines3MoveAnimationManager

object MoveAnimationManagerProvider : () -> Lines3MoveAnimationManager {

    override fun invoke(): Lines3MoveAnimationManager {
        return Lines3MoveAnimationManager().apply {
            setup(MoveAnimationSetup)
        }
    }
}
