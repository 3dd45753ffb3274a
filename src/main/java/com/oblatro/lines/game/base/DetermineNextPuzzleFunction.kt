/*
 * Wraps the coordinator so a puzzle-success context is passed to its determineNextPuzzleRegular
 * and that method's result returned.
 */
package com.oblatro.lines.game.base

private class DetermineNextPuzzleFunction(
    private val coordinator: GameCoordinator
) : Function1<GameCoordinator.OnPuzzleSuccessContext, GameCoordinator.OnPuzzleSuccessContext> {
    override fun invoke(p1: GameCoordinator.OnPuzzleSuccessContext): GameCoordinator.OnPuzzleSuccessContext {
        return coordinator.determineNextPuzzleRegular(p1)
    }

}
