/*
 * Ignores its Unit argument and always returns the puzzle-success context captured at
 * construction.
 */
package com.oblatro.lines.game.base

import kotlin.Unit

private class ContinueContextProvider(
    private val context: GameCoordinator.OnPuzzleSuccessContext
) : Function1<Unit, GameCoordinator.OnPuzzleSuccessContext> {
    override fun invoke(p1: Unit): GameCoordinator.OnPuzzleSuccessContext {
        return context
    }

}
