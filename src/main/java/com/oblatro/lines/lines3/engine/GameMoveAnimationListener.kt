/*
 * Forwards each move-animation update, with its progress and list of dot states, unchanged to the
 * engine's onMoveAnimationUpdate.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DotState

class GameMoveAnimationListener(
    private val receiver: Lines3PuzzleEngine
) : (Float, List<Lines3DotState>) -> Unit {

    override fun invoke(progress: Float, dotStates: List<Lines3DotState>) {
        receiver.onMoveAnimationUpdate(progress, dotStates)
    }
}
