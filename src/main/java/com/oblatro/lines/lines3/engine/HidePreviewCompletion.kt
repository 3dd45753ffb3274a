package com.oblatro.lines.lines3.engine

class HidePreviewCompletion(
    private val engine: Lines3PuzzleEngine
) : () -> Unit {

    /**
     * Input is re-enabled and the preview cleared before the redraw, so the new frame shows the
     * player's board.
     */
    override fun invoke() {
        engine.isEnabled = true
        engine.draw = engine.draw.copy(previewPattern = null)
        engine.triggerUpdateDraw()
    }
}
