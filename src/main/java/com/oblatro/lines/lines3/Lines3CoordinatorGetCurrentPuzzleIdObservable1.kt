/*
 * Reads the puzzle id out of a Lines3PuzzleSubject as a function object.
 */
package com.oblatro.lines.lines3

object Lines3CoordinatorGetCurrentPuzzleIdObservable1 : Function1<Lines3PuzzleSubject, Long> {
    override fun invoke(subject: Lines3PuzzleSubject) = subject.puzzleId
}
