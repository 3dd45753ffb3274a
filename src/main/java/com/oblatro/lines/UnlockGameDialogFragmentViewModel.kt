/*
 * Runs a dialog that offers to unlock a demo game. init stores the game, where the dialog was
 * opened from and the sublevel position once, in BehaviorSubjects; the getters then read those
 * values back with blocking reads for analytics and purchase logic. Purchase info pairs the live
 * coin count with the game and its price. Buying either sends a coin-shop request, with an origin
 * chosen by source and game, or locks the game's puzzles and emits an open-game request. init must
 * run before any method that reads gameType, source or sublevelPosition.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel
import com.oblatro.lines.demo.ShowUnlockGameDialogRequestSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class UnlockGameDialogFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val completedDemoCoordinator: CompletedDemoCoordinator,
    private val puzzleLocker: PuzzleLocker,
    private val earnCoinsDialogRequestCoordinator: OpenCoinShopDialogRequestCoordinator,
    private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator
) : ViewModel() {

    /**
     * Makes init run only once, so later calls neither overwrite the stored values nor mark the
     * demo solved again.
     */
    private var initCalled = false

    /**
     * A PublishSubject replays nothing, so an open-game request emitted while no one is subscribed
     * is lost.
     */
    private val openGameSubject: Subject<OpenGameRequest> = PublishSubject.create<OpenGameRequest>().toSerialized()

    /**
     * BehaviorSubjects keep their latest value, so blockingFirst and late subscribers such as the
     * purchase-info stream still receive what init stored.
     */
    private val gameTypeSubject = BehaviorSubject.create<GameType>().toSerialized()
    private val sourceSubject = BehaviorSubject.create<ShowUnlockGameDialogRequestSource>().toSerialized()
    private val sublevelPositionSubject = BehaviorSubject.create<Int>().toSerialized()

    /**
     * blockingFirst waits until the subject holds a value; before init these subjects never emit,
     * so reading the property would block the calling thread indefinitely.
     */
    private val gameType get() = gameTypeSubject.blockingFirst()
    private val source get() = sourceSubject.blockingFirst()
    private val sublevelPosition get() = sublevelPositionSubject.blockingFirst()

    fun init(gameType: GameType, source: ShowUnlockGameDialogRequestSource, sublevelPosition: Int) {
        if (initCalled) return
        initCalled = true
        gameTypeSubject.onNext(gameType)
        sourceSubject.onNext(source)
        sublevelPositionSubject.onNext(sublevelPosition)
        // Only the PUZZLE source marks the demo as solved; opening from PUZZLE_LIST leaves demo
        // progress untouched.
        if (source == ShowUnlockGameDialogRequestSource.PUZZLE) {
            completedDemoCoordinator.demoGameSolved(gameType)
        }
    }

    /**
     * combineLatest emits nothing until both the coin count and the game type have a value, then
     * emits again on each coin change. For example, coin counts 120 then 150 give two PurchaseInfo
     * values with the same game and price.
     */
    fun getPurchaseInfoObservable(): Observable<PurchaseInfo> {
        return Observable
                .combineLatest(
                        coinsCoordinator.getCoinCountObservable(),
                        gameTypeSubject
                ) { coinCount, gameType ->
                    PurchaseInfo(
                            coinCount = coinCount,
                            gameType = gameType,
                            gamePrice = Coins.getGamePrice(gameType)
                    )
                }
    }

    val openGameObservable: Observable<OpenGameRequest> get() {
        return openGameSubject.toSerialized()
    }

    /**
     * This method and the other logging calls record events only for the PUZZLE source; a dialog
     * opened from PUZZLE_LIST sends no analytics from here.
     */
    fun logScreenOpen() {
        if (source == ShowUnlockGameDialogRequestSource.PUZZLE) {
            analytics.log(
                    "view_demo_finished_popup",
                    "game" to gameType.getAnalyticsGameName(),
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "sublevel" to sublevelPosition
            )
        }
    }

    fun logClose() {
        if (source == ShowUnlockGameDialogRequestSource.PUZZLE) {
            analytics.log(
                    "tap_close_demo_finished_popup",
                    "game" to gameType.getAnalyticsGameName(),
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "sublevel" to sublevelPosition
            )
        }
    }

    fun purchaseGame() {
        if (source == ShowUnlockGameDialogRequestSource.PUZZLE) {
            analytics.log(
                    "tap_buy_game_demo_finished_popup",
                    "game" to gameType.getAnalyticsGameName(),
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "sublevel" to sublevelPosition
            )
        }
        // Any source other than PUZZLE is reported as DEMO_GAMES_SUBLEVELS_LIST.
        val buyGameSource = if (source == ShowUnlockGameDialogRequestSource.PUZZLE) {
            BuyGameSource.DEMO_FINISHED_POPUP
        } else {
            BuyGameSource.DEMO_GAMES_SUBLEVELS_LIST
        }

        val result = gameAccessCoordinator.purchaseGame(gameType, buyGameSource)
        // Only NOT_ENOUGH_COINS takes the coin-shop path; every other result is handled as a
        // successful purchase.
        if (PurchaseGameResult.NOT_ENOUGH_COINS == result) {
            // The coin shop origin depends on where the dialog was opened from and on the game
            val origin = when (source ?: return) {
                ShowUnlockGameDialogRequestSource.PUZZLE -> when (gameType ?: return) {
                    GameType.CLASSIC_LINES -> OpenCoinShopDialogRequest.Origin.CLASSIC_LINES_DEMO_FINISHED_POPUP
                    GameType.LINES_2 -> OpenCoinShopDialogRequest.Origin.LINES_2_DEMO_FINISHED_POPUP
                    GameType.LINES_3 -> OpenCoinShopDialogRequest.Origin.LINES_3_DEMO_FINISHED_POPUP
                    GameType.MEMORY_ECLIPSE -> OpenCoinShopDialogRequest.Origin.MEMORY_ECLIPSE_DEMO_FINISHED_POPUP
                    GameType.SEQUENCE -> OpenCoinShopDialogRequest.Origin.SEQUENCE_DEMO_FINISHED_POPUP
                    GameType.EQUIVALENT -> OpenCoinShopDialogRequest.Origin.EQUIVALENT_DEMO_FINISHED_POPUP
                    GameType.CALCULATION -> OpenCoinShopDialogRequest.Origin.CALCULATION_DEMO_FINISHED_POPUP
                    GameType.SAVE_DUDE -> OpenCoinShopDialogRequest.Origin.SAVE_DUDE_DEMO_FINISHED_POPUP
                    GameType.DRAWING_CALCULATION -> OpenCoinShopDialogRequest.Origin.DRAWING_CALCULATION_DEMO_FINISHED_POPUP
                }
                ShowUnlockGameDialogRequestSource.PUZZLE_LIST -> when (gameType ?: return) {
                    GameType.CLASSIC_LINES -> OpenCoinShopDialogRequest.Origin.CLASSIC_LINES_DEMO_SUBLEVELS_LIST
                    GameType.LINES_2 -> OpenCoinShopDialogRequest.Origin.LINES_2_DEMO_SUBLEVELS_LIST
                    GameType.LINES_3 -> OpenCoinShopDialogRequest.Origin.LINES_3_DEMO_SUBLEVELS_LIST
                    GameType.MEMORY_ECLIPSE -> OpenCoinShopDialogRequest.Origin.MEMORY_ECLIPSE_DEMO_SUBLEVELS_LIST
                    GameType.SEQUENCE -> OpenCoinShopDialogRequest.Origin.SEQUENCE_DEMO_SUBLEVELS_LIST
                    GameType.EQUIVALENT -> OpenCoinShopDialogRequest.Origin.EQUIVALENT_DEMO_SUBLEVELS_LIST
                    GameType.CALCULATION -> OpenCoinShopDialogRequest.Origin.CALCULATION_DEMO_SUBLEVELS_LIST
                    GameType.SAVE_DUDE -> OpenCoinShopDialogRequest.Origin.SAVE_DUDE_DEMO_SUBLEVELS_LIST
                    GameType.DRAWING_CALCULATION -> OpenCoinShopDialogRequest.Origin.DRAWING_CALCULATION_DEMO_SUBLEVELS_LIST
                }
            }
            earnCoinsDialogRequestCoordinator.requestOpenDialog(
                OpenCoinShopDialogRequest(
                    origin = origin
                )
            )
        } else {
            // The puzzles are locked before the open request is emitted, so a subscriber reacting
            // to the request acts after the lock.
            puzzleLocker.lockPuzzlesForGame(gameType)
            openGameSubject.onNext(
                    OpenGameRequest(
                            gameType,
                            gameType
                    )
            )
        }
    }

    fun watchAdForCoins() {
        if (source == ShowUnlockGameDialogRequestSource.PUZZLE) {
            analytics.log(
                    "tap_get_coins_demo_finished_popup",
                    "game" to gameType.getAnalyticsGameName(),
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "sublevel" to sublevelPosition
            )
        }
        // This only requests a rewarded video tagged for coins; no coins are credited here, and
        // the resulting count reaches the dialog through the coin-count stream in
        // getPurchaseInfoObservable.
        rewardedVideoRequestCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                AdRewardType.COINS,
                "rewarded_popup_for_buy_game"
            )
        )
    }
}
