/*
 * Decides whether a game suggestion dialog should be shown and builds the list of suggested games.
 * Requests by GameType or by type name all go through requestGameSuggestionDialog. It optionally
 * checks the level against remote config, then synchronously takes the first suggestion list and,
 * if that list is non-empty, emits a GameSuggestionDialogRequest for observers. The list
 * observable recomputes from remote config whenever initialized games, unlocked games, ad status
 * or coin count emit.
 */
package com.oblatro.lines.gamesuggestion

import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.InitializedGameSetProvider
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.game.base.GameSuggestionDialogRequester
import com.oblatro.lines.game.getRemoteConfigGameNameAsGameType
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * One instance per component, so both requester bindings and every observer share this subject.
 */
@Singleton
class GameSuggestionCoordinator @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    internal val coinsCoordinator: CoinsCoordinator,
    private val initializedGameSetProviderProvider: Provider<InitializedGameSetProvider>,
    internal val gameDescriptionProvider: GameDescriptionProvider
) : GameSuggestionDialogRequester, com.oblatro.lines.gamecontainer.GameSuggestionDialogRequester {

    /**
     * A PublishSubject, so subscribers receive only requests made after they subscribed.
     */
    private val onGameSuggestionDialogRequestSubject =
        PublishSubject.create<GameSuggestionDialogRequest>().toSerialized()

    val onGameSuggestionDialogRequestObservable: Observable<GameSuggestionDialogRequest>
        get() = onGameSuggestionDialogRequestSubject

    /**
     * Shows the dialog only at levels listed in remote config.
     */
    override fun requestGameSuggestionDialogOnLevelComplete(
        sourceGameType: GameType,
        sourceGameLevelId: Long
    ): Boolean {
        return requestGameSuggestionDialog(sourceGameType, sourceGameLevelId, checkLevelId = true)
    }

    /**
     * Skips the level check, so any level qualifies.
     */
    override fun requestGameSuggestionDialogOnPuzzleClose(
        sourceGameType: GameType,
        sourceGameLevelId: Long
    ): Boolean {
        return requestGameSuggestionDialog(sourceGameType, sourceGameLevelId, checkLevelId = false)
    }

    /**
     * The container names its game by the GameType constant's name; a game without one gets no
     * suggestion dialog.
     */
    override fun requestGameSuggestionDialogOnLevelComplete(sourceGameType: String, sourceGameLevelId: Long): Boolean =
        GameType.values().firstOrNull { it.name == sourceGameType }
            ?.let { requestGameSuggestionDialogOnLevelComplete(it, sourceGameLevelId) } ?: false

    /**
     * Uses the same name lookup; a name that matches no GameType returns false and emits nothing.
     */
    override fun requestGameSuggestionDialogOnPuzzleClose(sourceGameType: String, sourceGameLevelId: Long): Boolean =
        GameType.values().firstOrNull { it.name == sourceGameType }
            ?.let { requestGameSuggestionDialogOnPuzzleClose(it, sourceGameLevelId) } ?: false

    /**
     * Returns true only when a request was emitted. It returns false when the level is not listed
     * or when no game would be suggested.
     */
    private fun requestGameSuggestionDialog(
        sourceGameType: GameType,
        sourceGameLevelId: Long,
        checkLevelId: Boolean
    ): Boolean {

        // Check levelId if it's required
        if (checkLevelId) {
            // Comma-separated level ids, parsed lazily. Blank or non-numeric entries are skipped.
            // For example, "5,10,20" matches level 10.
            val levelIdList = remoteConfig.getString("discover_games_levels")
                .splitToSequence(",")
                .mapNotNull { it.trim().toLongOrNull() }

            // If no entry parses to a number, no level matches and the request is declined.
            if (!levelIdList.contains(sourceGameLevelId)) return false
        }

        // Check if suggestions exist
        getGameSuggestionListObservable(sourceGameType)
            .blockingFirst()
            .let { if (it.isEmpty()) return false }

        // blockingFirst above blocks the calling thread until each of the four combined sources
        // has emitted at least once.
        onGameSuggestionDialogRequestSubject
            .onNext(
                GameSuggestionDialogRequest(
                    sourceGameType,
                    sourceGameLevelId
                )
            )

        return true
    }

    /**
     * The config lists game names in display order. Names that getRemoteConfigGameNameAsGameType
     * cannot map are dropped, as are the source game and games outside the initialized set. For
     * example, with config "A,B,C", source B, A unlocked, C locked at price 100 and 80 coins, the
     * result is [A OPEN_GAME, C PURCHASE_GAME with canBuy false].
     */
    fun getGameSuggestionListObservable(sourceGameType: GameType): Observable<List<GameSuggestion>> {

        // combineLatest emits nothing until every source has emitted, then emits a freshly built
        // list on each later change from any source.
        return Observable.combineLatest(
            initializedGameSetProviderProvider.get().getInitializedGameSetObservable(),
            gameAccessCoordinator.getUnlockedGamesObservable(),
            featureAccessCoordinator.getAdsDisabledObservable(),
            coinsCoordinator.coinCountObservable,
            Function4<Set<GameType>, List<GameType>, Boolean, Int, List<GameSuggestion>> { initializedGameSet, unlockedGames, isAdDisabled, userCoinCount ->
                remoteConfig.getString("discover_games_info")
                    .splitToSequence(",")
                    .mapNotNull { gameName -> getRemoteConfigGameNameAsGameType(gameName) }
                    .filterNot { gameType -> gameType == sourceGameType }
                    .filter { gameType -> gameType in initializedGameSet }
                    .map { gameType ->
                        val gamePrice = coinsCoordinator.getGamePrice(gameType)
                        // canBuy and gamePrice are filled in for every entry, including games
                        // offered with OPEN_GAME.
                        GameSuggestion(
                            gameDescription = gameDescriptionProvider.get(gameType),
                            action = if (gameType in unlockedGames) {
                                GameSuggestion.Action.OPEN_GAME
                            } else {
                                GameSuggestion.Action.PURCHASE_GAME
                            },
                            gamePrice = gamePrice,
                            canBuy = userCoinCount >= gamePrice
                        )
                    }
                    .toList<GameSuggestion>()
            }
        )
    }
}
