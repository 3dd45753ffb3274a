package com.oblatro.lines.game.base

import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.remoteConfigGameNameAsGameType

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameDescriptionProvider @Inject constructor(
    private val gameDescriptionMap: Map<GameType, @JvmSuppressWildcards GameDescription>,
    private val gameDescriptionSet: Set<@JvmSuppressWildcards com.oblatro.lines.ui.games.GameDescription>
) {
    /**
     * The games keyed by string, each with its own catalog, DAO and gameplay fragment.
     */
    val all: Collection<com.oblatro.lines.ui.games.GameDescription> get() = gameDescriptionSet

    /**
     * Throws NoSuchElementException when no string-keyed game has this type.
     */
    operator fun get(gameType: String) = gameDescriptionSet.first { it.gameType == gameType }

    /**
     * Throws NoSuchElementException when no description is bound for this game type.
     */
    operator fun get(gameType: GameType) = gameDescriptionMap.getValue(gameType)

    /**
     * Null when remote config's name matches no game or no description is bound for it.
     */
    fun getByRemoteConfigGameName(name: String) = name.remoteConfigGameNameAsGameType?.let { gameDescriptionMap[it] }
}
