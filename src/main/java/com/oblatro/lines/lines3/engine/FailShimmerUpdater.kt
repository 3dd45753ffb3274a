package com.oblatro.lines.lines3.engine

import kotlin.jvm.internal.Ref

class FailShimmerUpdater(
    private val shimmerProgress: Ref.FloatRef,
    private val engine: Lines3PuzzleEngine
) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        // While the animation runs in reverse, mirror the value so the shimmer keeps moving forward (0..2)
        shimmerProgress.element = if (progress >= shimmerProgress.element) progress else (2f - progress)

        // A null failPattern stays null; halving the 0..2 value keeps the shimmer path argument
        // within 0..1.
        val failPattern = engine.draw.failPattern?.copy(
            alpha = 1f,
            shimmer = engine.getShimmerPath((shimmerProgress.element) / 2f)
        )

        engine.draw = engine.draw.copy(failPattern = failPattern)

        engine.triggerUpdateDraw()
    }
}
