package com.oblatro.lines.lines3.engine

class HidePreviewCompletion(
    private val engine: Lines3PuzzleEngine
) : () -> Unit {

    /**
     * Input is re-enabled and the pulse cleared before the redraw, so the new frame shows no
     * pulse.
     */
    override fun invoke() {
        engine.isEnabled = true
        engine.draw = engine.draw.copy(pulse = null)
        engine.triggerUpdateDraw()
    }
}
