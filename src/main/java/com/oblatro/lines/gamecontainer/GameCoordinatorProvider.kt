/*
 * Looks up an injected GameCoordinator by game type; getValue throws NoSuchElementException for a
 * type missing from the map.
 */
package com.oblatro.lines.gamecontainer

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameCoordinatorProvider @Inject constructor(
    private val gameCoordinatorMap: Map<String, @JvmSuppressWildcards GameCoordinator>
) {

    operator fun get(gameType: String): GameCoordinator = gameCoordinatorMap.getValue(gameType)
}
