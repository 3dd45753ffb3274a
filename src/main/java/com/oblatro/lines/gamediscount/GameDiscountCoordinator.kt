/*
 * Decides when to offer a discount dialog after a level and which discounted games to show in it.
 * A request first checks the level id against the remote sales_levels list. It then computes the
 * discount list from remote sales_info, the initialized game set and the unlocked games. Only when
 * that list is non-empty does it publish the request to subscribers and return true.
 */
package com.oblatro.lines.gamediscount

import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.InitializedGameSetProvider
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.game.base.GameDiscountDialogRequester
import com.oblatro.lines.game.remoteConfigGameNameAsGameType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class GameDiscountCoordinator @Inject constructor(private val remoteConfig: RemoteConfig,
                                                  private val gameAccessCoordinator: GameAccessCoordinator,
                                                  private val coinsCoordinator: CoinsCoordinator,
                                                  private val initializedGameSetProviderProvider: Provider<InitializedGameSetProvider>,
                                                  private val gameDescriptionProvider: GameDescriptionProvider
) : GameDiscountDialogRequester, com.oblatro.lines.gamecontainer.GameDiscountDialogRequester {

    /**
     * Serialized so that onNext calls from different threads reach subscribers one at a time; as a
     * PublishSubject it delivers only requests made after a subscriber attaches.
     */
    private val onGameDiscountDialogRequestSubject: Subject<GameDiscountDialogRequest> = PublishSubject.create<GameDiscountDialogRequest>().toSerialized()

    /**
     * Exposed as a plain Observable so that only this class can push requests.
     */
    val onGameDiscountDialogRequestObservable: Observable<GameDiscountDialogRequest>
        get() = onGameDiscountDialogRequestSubject

    override fun requestGameDiscountDialog(sourceGameType: GameType, sourceGameLevelId: Long): Boolean {

        // sales_levels is a comma-separated list of level ids, e.g. "3,7,12"; blank or
        // non-numeric items are skipped.
        val salesLevels = remoteConfig.getString("sales_levels")
            .splitToSequence(",")
            .mapNotNull { it.trim().toLongOrNull() }
        // The config is read and parsed again on every call, so later remote values take effect at
        // once; with "3,7,12", level 7 matches and level 8 returns false.
        val isSaleLevel = sourceGameLevelId in salesLevels

        if (!isSaleLevel) return false

        // Blocks the caller until each of the three combined sources has emitted at least once,
        // including a successful remote fetch-and-activate.
        val gameDiscount = getGameDiscountListObservable(sourceGameType)
                .blockingFirst()

        // The dialog is not requested when no game is left to offer.
        if (gameDiscount.isEmpty()) return false

        onGameDiscountDialogRequestSubject.onNext(GameDiscountDialogRequest(sourceGameType, sourceGameLevelId))
        return true
    }

    /**
     * The container names its game by the GameType constant's name; a game without one gets no
     * discount dialog.
     */
    override fun requestGameDiscountDialog(sourceGameType: String, sourceGameLevelId: Long): Boolean =
        GameType.values().firstOrNull { it.name == sourceGameType }
            ?.let { requestGameDiscountDialog(it, sourceGameLevelId) } ?: false

    fun getGameDiscountListObservable(sourceGameType: GameType): Observable<List<GameDiscount>> {
        // combineLatest recomputes the list whenever the game sets change, but sales_info is read
        // only once, after the first true fetch result. For an entry "[x,30]", the first part
        // loses its leading character and becomes "x". The last part loses its trailing character
        // and becomes 30. Names that map to no GameType are skipped, while a non-numeric discount
        // makes toInt throw. Each result must be initialized, must not be the source game and must
        // still be locked.
        return Observable
            .combineLatest(
                remoteConfig
                    .fetchAndActivateCompleteObservable
                    .filter { it }
                    .take(1)
                    .map { remoteConfig.getString("sales_info") },
                initializedGameSetProviderProvider
                    .get()
                    .getInitializedGameSetObservable(),
                gameAccessCoordinator
                    .getUnlockedGamesObservable()
                    .map { it.toSet() },
                { salesInfo, initializedGameSet, unlockedGameSet ->
                    // Entries are separated by ';', each one is "gameName,discount" wrapped in one enclosing character on each side
                    salesInfo
                        .splitToSequence(";")
                        .mapNotNull { entry ->

                            entry
                                .split(",")
                                .first()
                                .drop(1)
                                .remoteConfigGameNameAsGameType
                                ?.let { gameType ->

                                    GameDiscount(
                                        gameDescriptionProvider.get(gameType),
                                        coinsCoordinator.getGamePrice(gameType),
                                        entry
                                            .split(",")
                                            .last()
                                            .dropLast(1)
                                            .toInt()
                                    )
                                }
                        }
                        .filter { it.gameType in initializedGameSet }
                        .filterNot { it.gameType == sourceGameType }
                        .filterNot { it.gameType in unlockedGameSet }
                        .toList()
                })
    }
}
