/*
 * Singleton lookup of the catalog provider registered for a game type; getValue throws
 * NoSuchElementException for an unknown type.
 */
package com.oblatro.lines.game.base

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameCatalogProviderProvider @Inject constructor(private val gameCatalogProviderMap: Map<String, @JvmSuppressWildcards GameCatalogProvider>) {
  operator fun get(gameType: String): GameCatalogProvider = gameCatalogProviderMap.getValue(gameType)
}
