package com.oblatro.lines.lines3.engine

import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DotState

/**
 * Forwards each tutorial move-animation update, with its progress and dot states, unchanged to the
 * engine's onMoveAnimationUpdate.
 */
class TutorialMoveAnimationListener(
    private val receiver: Lines3PuzzleEngine
) : (Float, List<Lines3DotState>) -> Unit {

    override fun invoke(progress: Float, dotStates: List<Lines3DotState>) {
        receiver.onMoveAnimationUpdate(progress, dotStates)
    }
}
