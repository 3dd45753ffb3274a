/*
 * Returns the injected GameDao for a game type; an unbound type makes getValue throw
 * NoSuchElementException.
 */
package com.oblatro.lines.gamedao

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameDaoProvider @Inject constructor(
    private val gameDaoMap: @JvmSuppressWildcards Map<String, GameDao>
) {
    operator fun get(gameType: String): GameDao = gameDaoMap.getValue(gameType)
}
