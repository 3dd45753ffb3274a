/*
 * Returns the coordinator bound for a game type in an injected map; Map.getValue throws
 * NoSuchElementException when no entry exists.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.GameType

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameCoordinatorProvider @Inject constructor(
    private val gameCoordinatorMap: Map<GameType, @JvmSuppressWildcards GameCoordinator>
) {
    operator fun get(gameType: GameType) = gameCoordinatorMap.getValue(gameType)
}
