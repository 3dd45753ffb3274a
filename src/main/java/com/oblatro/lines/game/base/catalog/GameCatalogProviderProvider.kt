/*
 * Hands out the injected catalog provider for a game type; getValue throws when no provider is
 * bound for that type.
 */
package com.oblatro.lines.game.base.catalog

import com.oblatro.lines.game.GameType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameCatalogProviderProvider @Inject constructor(
        private val gameCatalogProviderMap: Map<GameType, @JvmSuppressWildcards GameCatalogProvider>
) {
    operator fun get(gameType: GameType): GameCatalogProvider = gameCatalogProviderMap.getValue(gameType)
}
