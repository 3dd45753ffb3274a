package com.oblatro.lines.game.base

import kotlin.Unit

private class PuzzleSuccessContextProvider(
    private val context: GameCoordinator.OnPuzzleSuccessContext
) : Function1<Unit, GameCoordinator.OnPuzzleSuccessContext> {
    /**
     * Ignores its input and always returns the context captured at construction.
     */
    override fun invoke(p1: Unit): GameCoordinator.OnPuzzleSuccessContext {
        return context
    }

}
