/*
 * Picks the GameDao bound for a game type, throwing NoSuchElementException when the map lacks it.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.GameType

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameDaoProvider @Inject constructor(
    private val gameDaoMap: Map<GameType, @JvmSuppressWildcards GameDao>
) {
    operator fun get(gameType: GameType) = gameDaoMap.getValue(gameType)
}
