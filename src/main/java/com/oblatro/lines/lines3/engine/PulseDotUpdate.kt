/*
 * A per-frame callback that mutates the pulse dots in place from progress, stores them in the
 * engine's tutorial pattern and requests a redraw.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.lines3.engine.puzzle.model.Lines3PulseDot

internal class PulseDotUpdate(
    private val pulse: List<Lines3PulseDot>,
    private val engine: Lines3PuzzleEngine,
    private val staticRadius: Float,
    private val totalAlpha: Float
) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        if (progress <= 2.5f) {
            pulse.forEach {
                it.radius = staticRadius * progress
                it.alpha = (progress / 2.5f) * totalAlpha
            }
        } else {
            pulse.forEach {
                // The radius stays as it was at 2.5, while alpha fades linearly: progress 3.25
                // gives half of totalAlpha and 4 gives zero.
                it.alpha = ((4f - progress) / 1.5f) * totalAlpha
            }
        }
        engine.draw = engine.draw.copy(
            tutorialPattern = engine.draw.tutorialPattern?.copy(pulse = pulse)
        )
        engine.triggerUpdateDraw()
    }
}
