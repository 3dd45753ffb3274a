/*
 * Tells whether a Lines3PuzzleSubject holds an actual puzzle id instead of the placeholder.
 */
package com.oblatro.lines.lines3

object IsPuzzleSelected : Function1<Lines3PuzzleSubject, Boolean> {
    /**
     * True once a real puzzle is set, meaning the id differs from NO_ID.
     */
    override fun invoke(subject: Lines3PuzzleSubject) = subject.puzzleId != Lines3PuzzleSubject.NO_ID
}
