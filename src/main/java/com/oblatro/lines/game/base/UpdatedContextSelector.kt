/*
 * Combines a Unit signal with a success context by discarding the signal and returning the
 * context.
 */
package com.oblatro.lines.game.base

import kotlin.Unit

private object UpdatedContextSelector :
    Function2<Unit, GameCoordinator.OnPuzzleSuccessContext, GameCoordinator.OnPuzzleSuccessContext> {
    override fun invoke(
        p1: Unit,
        p2: GameCoordinator.OnPuzzleSuccessContext
    ): GameCoordinator.OnPuzzleSuccessContext {
        return p2
    }
}
