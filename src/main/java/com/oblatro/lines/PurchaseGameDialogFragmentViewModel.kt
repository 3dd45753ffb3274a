/*
 * Drives a popup for a locked game: it stores one game type and turns each user action into
 * analytics, purchases, coin-shop or rewarded-video requests, or demo launches. The game type
 * lives in a replaying subject, so `init` must run before any action that reads `gameType`,
 * because that read waits for the subject's first value. The UI streams combine this type with
 * coin counts, demo unlocks and the ads-disabled flag. Requests to open the full game or its demo
 * go out through two publish subjects that the screen subscribes to.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class PurchaseGameDialogFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val coinsCoordinator: CoinsCoordinator,
    private val puzzleLocker: PuzzleLocker,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val gameDemoAccessCoordinator: GameDemoAccessCoordinator,
    private val earnCoinsDialogRequestCoordinator: OpenCoinShopDialogRequestCoordinator,
    private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator
): ViewModel() {

    data class DemoInfo(val unlocked: Boolean,
                        val adsDisabled: Boolean)

    /**
     * Guards `init` so that only the first call sets the game type; later calls with any other
     * type are ignored.
     */
    private var initCalled = false

    /**
     * A BehaviorSubject replays the latest type to every new subscriber, so each freshly built
     * combined stream picks it up immediately.
     */
    private val gameTypeSubject: Subject<GameType> =
        BehaviorSubject.create<GameType>().toSerialized()
    private val gameType: GameType
        get() = gameTypeSubject.blockingFirst()

    /**
     * These PublishSubjects do not replay, so an open request emitted while nothing is subscribed
     * is lost.
     */
    private val openGameSubject: Subject<GameType> = PublishSubject.create<GameType>().toSerialized()
    private val openGameDemoSubject: Subject<GameType> = PublishSubject.create<GameType>().toSerialized()

    fun init(gameType: GameType) {
        if (initCalled) return
        initCalled = true
        gameTypeSubject.onNext(gameType)
    }

    /**
     * The getter builds a new stream on each access. It emits only after both the coin count and
     * the game type have emitted, then again on every coin change. For example, 120 coins with a
     * game priced at 100 gives PurchaseInfo(120, type, 100).
     */
    val purchaseInfoObservable: Observable<PurchaseInfo>
        get() = Observable.combineLatest(
            coinsCoordinator.getCoinCountObservable(),
            gameTypeSubject,
            BiFunction { t1: Int, t2: GameType -> PurchaseInfo(t1, t2, Coins.getGamePrice(t2)) }
        )

    val openGameObservable: Observable<GameType>
        get() = openGameSubject.toSerialized()

    val openGameDemoObservable: Observable<GameType>
        get() = openGameDemoSubject.toSerialized()

    /**
     * `unlocked` is true when the current type is in the list of demo-unlocked games. Nothing is
     * emitted until all three sources have emitted once.
     */
    val demoEnabledObservable: Observable<DemoInfo>
        get() = Observable.combineLatest(
            gameDemoAccessCoordinator.unlockedGamesDemoObservable,
            gameTypeSubject,
            featureAccessCoordinator.adsDisabledObservable,
            Function3 { t1: List<GameType>, t2: GameType, t3: Boolean -> DemoInfo(t1.contains(t2), t3) }
        )

    fun logScreenOpen() {
        analytics.log("view_game_locked_popup",
            "coins_amount" to coinsCoordinator.getCoinCount(),
            "game" to getAnalyticsGameName(gameType))
    }

    fun logClose() {
        analytics.log("tap_close_game_locked_popup")
    }

    fun purchaseGame() {
        analytics.log("tap_buy_game_locked_popup",
            "coins_amount" to coinsCoordinator.getCoinCount(),
            "game" to getAnalyticsGameName(gameType))

        // Every result other than NOT_ENOUGH_COINS takes the success branch below.
        val result = gameAccessCoordinator.purchaseGame(gameType, BuyGameSource.GAME_LOCKED_POPUP)
        if (PurchaseGameResult.NOT_ENOUGH_COINS == result) {
            // The `when` has no else branch, so it must cover every game type; a new type needs
            // its own coin-shop origin here.
            val origin = when (gameType) {
                GameType.CLASSIC_LINES ->
                    OpenCoinShopDialogRequest.Origin.CLASSIC_LINES_LOCKED_POPUP
                GameType.LINES_2 ->
                    OpenCoinShopDialogRequest.Origin.LINES_2_LOCKED_POPUP
                GameType.LINES_3 ->
                    OpenCoinShopDialogRequest.Origin.LINES_3_LOCKED_POPUP
                GameType.MEMORY_ECLIPSE ->
                    OpenCoinShopDialogRequest.Origin.MEMORY_ECLIPSE_LOCKED_POPUP
                GameType.SEQUENCE ->
                    OpenCoinShopDialogRequest.Origin.SEQUENCE_LOCKED_POPUP
                GameType.EQUIVALENT ->
                    OpenCoinShopDialogRequest.Origin.EQUIVALENT_LOCKED_POPUP
                GameType.CALCULATION ->
                    OpenCoinShopDialogRequest.Origin.CALCULATION_LOCKED_POPUP
                GameType.DRAWING_CALCULATION ->
                    OpenCoinShopDialogRequest.Origin.DRAWING_CALCULATION_LOCKED_POPUP
                GameType.SAVE_DUDE ->
                    OpenCoinShopDialogRequest.Origin.SAVE_DUDE_LOCKED_POPUP
            }
            earnCoinsDialogRequestCoordinator.requestOpenDialog(
                OpenCoinShopDialogRequest(origin))
        } else {
            // Puzzles are locked before the open event is emitted, so the game opens with that
            // state already applied.
            puzzleLocker.lockPuzzlesForGame(gameType)
            openGameSubject.onNext(gameType)
        }
    }

    fun watchAdForCoins() {
        analytics.log("tap_get_coins_game_locked_popup",
            "coins_amount" to coinsCoordinator.getCoinCount(),
            "game" to getAnalyticsGameName(gameType))
        rewardedVideoRequestCoordinator.requestRewardedVideo(
            RewardedVideoRequest(AdRewardType.COINS, "rewarded_popup_for_buy_game"))
    }

    fun openDemo() {
        // Blocks until the demo list, the game type and the ads flag have all emitted.
        val info = demoEnabledObservable.blockingFirst()

        // The demo opens at once if ads are off or it was unlocked before; otherwise a rewarded
        // video is requested. For example, adsDisabled=true and unlocked=false opens the demo and
        // records the unlock, so the next call sees unlocked=true.
        if (info.adsDisabled || info.unlocked) {
            analytics.log("tap_play_demo_game_locked_popup",
                "game" to getAnalyticsGameName(gameType),
                "coins_amount" to coinsCoordinator.getCoinCount())
            openGameDemoSubject.onNext(gameType)
            if (!info.unlocked) {
                gameDemoAccessCoordinator.unlockGameDemo(gameType)
            }
        } else {
            analytics.log("tap_try_demo_game_locked_popup",
                "game" to getAnalyticsGameName(gameType),
                "coins_amount" to coinsCoordinator.getCoinCount())

            // Each game maps to its own reward type and origin string. This `when` must also cover
            // every game type.
            val (rewardType, origin) = when (gameType) {
                GameType.CLASSIC_LINES -> Pair(AdRewardType.DEMO_LINES_1, "demo_lines_1")
                GameType.LINES_2 -> Pair(AdRewardType.DEMO_LINES_2, "demo_lines_2")
                GameType.LINES_3 -> Pair(AdRewardType.DEMO_LINES_3, "demo_lines_3")
                GameType.MEMORY_ECLIPSE -> Pair(AdRewardType.DEMO_MEMORY_ECLIPSE, "demo_memory_eclipse")
                GameType.SEQUENCE -> Pair(AdRewardType.DEMO_SEQUENCE, "demo_sequence")
                GameType.EQUIVALENT -> Pair(AdRewardType.DEMO_EQUIVALENT, "demo_equivalent")
                GameType.CALCULATION -> Pair(AdRewardType.DEMO_CALCULATION, "demo_calculation")
                GameType.DRAWING_CALCULATION -> Pair(AdRewardType.DEMO_DRAWING_CALCULATION, "demo_draw_calculation")
                GameType.SAVE_DUDE -> Pair(AdRewardType.DEMO_SAVE_DUDE, "demo_save_the_dude")
            }

            rewardedVideoRequestCoordinator.requestRewardedVideo(
                RewardedVideoRequest(rewardType, origin))
        }
    }
}
