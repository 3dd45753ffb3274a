/*
 * Animates a move over bounds 0f to 1f, handing each frame's value and the dot states last given
 * to setStates to a listener.
 */
package com.oblatro.lines.lines3.engine.puzzle

import com.oblatro.lines.AnimationManager
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DotState

class Lines3MoveAnimationManager : AnimationManager(0f, 1f) {

    private var states: List<Lines3DotState> = listOf()

    fun setStates(states: List<Lines3DotState>) {
        this.states = states
    }

    fun animateMove(
        listener: (animationValue: Float, states: List<Lines3DotState>) -> Unit
    ) {
        animator.apply {
            addUpdateListener {
                // States are read on every frame, so calling setStates mid-run shows up on the
                // next update.
                listener(it.animatedValue as Float, states)
            }
            start()
        }
    }
}
