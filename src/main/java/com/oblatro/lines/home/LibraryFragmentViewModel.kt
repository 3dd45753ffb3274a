/*
 * Builds the card list for the game library screen and turns taps on those cards into open events
 * and analytics logs. init subscribes once to three sources: the coin count, the unlocked games
 * and the initialized game set. Each time any of them changes, the whole list is rebuilt from the
 * category and game orders in remote config and pushed into a replaying subject that the screen
 * observes. Taps log analytics and then emit on publish subjects, except the coin counter tap,
 * which asks a coordinator to open the coin shop dialog. onCleared disposes the one subscription
 * that init created.
 */
package com.oblatro.lines.home

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.InitializedGameSetProvider
import com.oblatro.lines.game.analyticsGameName
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.game.base.OpenGameInfo
import com.oblatro.lines.game.remoteConfigGameNameAsGameType
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator
import com.oblatro.lines.purchase.OpenCoinShopDialogRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@SuppressLint("CheckResult")
class LibraryFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val remoteConfig: RemoteConfig,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
    private val initializedGameSetProvider: InitializedGameSetProvider,
    private val gameDescriptionProvider: GameDescriptionProvider
) : ViewModel() {
    /**
     * Guarded by the synchronized init, so only the first call subscribes; a second subscription
     * would overwrite the disposable and leave the earlier one running after onCleared.
     */
    private var initCalled = false
    private var monitorHomeCardListDisposable: Disposable? = null
    /**
     * Starts with an empty list so a subscriber gets a value right away, before all three sources
     * have emitted. It replays the latest list to late subscribers. Serialized because the sources
     * may emit on different threads.
     */
    private val homeCardListSubject = BehaviorSubject.createDefault(emptyList<HomeCard>()).toSerialized()
    private val onOpenGameSubject: Subject<OpenGameInfo> = PublishSubject.create<OpenGameInfo>().toSerialized()
    private val onOpenChallengeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenComingSoonSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        // combineLatest emits nothing until each of the three sources has emitted at least once,
        // so the empty default list stays visible until then.
        monitorHomeCardListDisposable = Observable.combineLatest(
            coinsCoordinator.coinCountObservable,
            gameAccessCoordinator.getUnlockedGamesObservable(),
            initializedGameSetProvider.getInitializedGameSetObservable(),
            { coinCount, unlockedGames, initializedGames ->
                assembleHomeCardList(coinCount, unlockedGames, initializedGames)
            }
        ).subscribe { homeCardListSubject.onNext(it) }
    }

    override fun onCleared() {
        super.onCleared()

        // Null when init never ran, so clearing an uninitialized model does nothing.
        monitorHomeCardListDisposable?.dispose()
    }

    private fun assembleHomeCardList(
        coinCount: Int,
        unlockedGames: List<GameType>,
        initializedGames: Set<GameType>
    ): List<HomeCard> {
        // The coins balance category is always present, placed first if the config omits it
        val homeCategoryOrderString = remoteConfig.getString(RemoteConfig.Entries.HOME_CATEGORIES_ORDER).let {
            // This is a substring check. An order of challenge,logic becomes coins, then
            // challenge, then logic, and the trim below removes the space before the comma. An
            // empty config yields coins plus one empty entry, which falls to the else branch and
            // adds no cards.
            if (it.contains(RemoteConfig.HomeCategories.COINS_BALANCE)) it else "${RemoteConfig.HomeCategories.COINS_BALANCE} ,$it"
        }

        // distinct runs after trim, so a category listed twice shows once, at its first position.
        return homeCategoryOrderString
            .splitToSequence(',')
            .map { it.trim() }
            .distinct()
            .flatMap { assembleCategoryHomeCardList(it, coinCount, unlockedGames, initializedGames) }
            .toList()
    }

    private fun assembleCategoryHomeCardList(
        category: String,
        coinCount: Int,
        unlockedGames: List<GameType>,
        initializedGames: Set<GameType>
    ): List<HomeCard> {
        // Coins and challenge return a single card with no header. Game categories fall through to
        // a header followed by their games. Unknown names add nothing.
        val headerType = when (category) {
            RemoteConfig.HomeCategories.COINS_BALANCE -> return listOf(HomeCard(HomeCard.Type.COINS_BALANCE, coinsCount = coinCount))
            RemoteConfig.HomeCategories.CHALLENGE -> return listOf(HomeCard(HomeCard.Type.CHALLENGE))
            RemoteConfig.HomeCategories.MOST_POPULAR -> HeaderType.MOST_POPULAR
            RemoteConfig.HomeCategories.ALL_GAMES -> HeaderType.ALL_GAMES
            RemoteConfig.HomeCategories.LOGIC -> HeaderType.LOGIC
            RemoteConfig.HomeCategories.MEMORY -> HeaderType.MEMORY
            RemoteConfig.HomeCategories.MATH -> HeaderType.MATH
            RemoteConfig.HomeCategories.MULTI_TASKING -> HeaderType.MULTI_TASKING
            else -> return emptyList()
        }

        // Empty, duplicate and unknown names are dropped, so a bad config entry hides a game
        // rather than failing. A game whose catalog is not ready yet is left out until it is.
        val gameCardList = remoteConfig.getString(RemoteConfig.HomeCategories.getCategoryOrderConfigKey(category)!!)
            .split(',')
            .mapNotNull { it.trim().remoteConfigGameNameAsGameType }
            .distinct()
            .filter { initializedGames.contains(it) }
            .map { gameType ->
                val unlocked = unlockedGames.contains(gameType)
                HomeCard(
                    type = HomeCard.Type.GAME,
                    gameDescription = gameDescriptionProvider[gameType],
                    unlocked = unlocked,
                    canBuy = !unlocked && coinsCoordinator.getGamePrice(gameType) <= coinCount,
                )
            }.sortedBy { !it.unlocked } //sorted list, locked games value = true, unlockedGames - false

        // The header is added even when no game in the category passed the filter. sortedBy is
        // stable, so unlocked games keep their config order ahead of locked ones, which also keep
        // theirs.
        return listOf(HomeCard(HomeCard.Type.HEADER, headerType = headerType)) + gameCardList
    }

    /**
     * Subscribers get the subject itself, so each receives the latest list at once and then every
     * rebuild.
     */
    fun getHomeCardListObservable(): Observable<List<HomeCard>> {
        return homeCardListSubject
    }

    fun getOnOpenGameObservable(): Observable<OpenGameInfo> {
        return onOpenGameSubject
    }

    fun getOnOpenChallengeObservable(): Observable<Unit> {
        return onOpenChallengeSubject
    }

    fun getOnOpenComingSoonObservable(): Observable<Unit> {
        return onOpenComingSoonSubject
    }

    fun logScreenOpen() {
        analytics.log("view_games")
    }

    fun openEarnCoinsDialog() {
        analytics.log("tap_coin_counter_home")
        // The request carries the library coin balance as its origin, so the dialog can tell this
        // entry point apart.
        openCoinShopDialogRequestCoordinator.requestOpenDialog(
            OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.LIBRARY_COINS_BALANCE, null)
        )
    }

    fun openChallenge() {
        // This is the same user property that openGameCard sets with a game's analytics name.
        analytics.setUserPropertyOnce("firstGame", "challenge")
        analytics.log("tap_game_home", "game" to "challenge")
        onOpenChallengeSubject.onNext(Unit)
    }

    fun openGameCard(card: HomeCard) {
        // Cards without a game, such as headers, open nothing and log nothing.
        val gameType = card.gameDescription?.gameType ?: return
        // The analytics name, not the enum name, is what the firstGame property and the tap event
        // record.
        val gameName = gameType.analyticsGameName

        analytics.setUserPropertyOnce("firstGame", gameName)
        analytics.log(
            "tap_game_home",
            "game" to gameName,
            "available" to card.unlocked
        )

        // Locked cards are emitted too, with unlocked false, so the subscriber must handle the
        // locked case itself.
        onOpenGameSubject.onNext(OpenGameInfo(gameType, card.unlocked))
    }

}
