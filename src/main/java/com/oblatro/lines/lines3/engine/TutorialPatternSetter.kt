/*
 * Replaces the shared tutorial pattern holder with a new Lines3TutorialPattern built from the
 * given dots, then signals the engine's onTutorialStep1ShownSubject.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.lines3.engine.puzzle.model.Lines3Dot
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3TutorialPattern
import kotlin.jvm.internal.Ref

class TutorialPatternSetter(
    private val tutorialPattern: Ref.ObjectRef<Lines3TutorialPattern>,
    private val dots: List<Lines3Dot>,
    private val engine: Lines3PuzzleEngine
) : () -> Unit {

    override fun invoke() {
        tutorialPattern.element = Lines3TutorialPattern(
            dots = dots
        )

        // The signal is sent only after the pattern is stored, so subscribers that read the holder
        // see the new pattern.
        engine.onTutorialStep1ShownSubject.onNext(Unit)
    }
}
