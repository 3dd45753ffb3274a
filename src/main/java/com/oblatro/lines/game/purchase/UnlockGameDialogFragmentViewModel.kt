/*
 * Backs the dialog shown when a game is locked. init stores the game, the request source and a
 * sublevel position once, and the action methods turn taps into analytics events, purchase or
 * rewarded-ad requests and one-shot signals. The view reads the coin count, game description and
 * price through purchaseInfoObservable, and subscribes to three event streams for closing the
 * dialog, closing the game screen and opening a game. Analytics and close-screen events are
 * produced only for the PUZZLE source. init must run before any action method, because each one
 * reads its values by blocking on the behavior subjects.
 */
package com.oblatro.lines.game.purchase

import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.BuyGameSource
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.featureaccess.PurchaseGameResult
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.game.ShowUnlockGameDialogRequest
import com.oblatro.lines.game.analyticsGameName
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator
import com.oblatro.lines.purchase.OpenCoinShopDialogRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class UnlockGameDialogFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val earnCoinsDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
    private val adCoordinator: AdCoordinator,
    private val gameDescriptionProvider: GameDescriptionProvider
) : ViewModel() {
    /**
     * Makes init take effect once; later calls return early and keep the first values.
     */
    private var initCalled = false
    /**
     * Publish subjects replay nothing, so a listener that subscribes after an event misses it.
     * toSerialized lets events be pushed from the io thread in purchaseGame as well as from the
     * caller's thread.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenGameSubject = PublishSubject.create<OpenGameRequest>().toSerialized()
    private val onCloseScreenSubject = PublishSubject.create<GameType>().toSerialized()

    private val gameTypeSubject = BehaviorSubject.create<GameType>().toSerialized()
    private val sourceSubject = BehaviorSubject.create<ShowUnlockGameDialogRequest.Source>().toSerialized()
    private val sublevelPositionSubject = BehaviorSubject.create<Int>().toSerialized()
    /**
     * blockingFirst returns the value stored by init, or blocks the calling thread until init
     * pushes one.
     */
    private val gameType
        get() = gameTypeSubject.blockingFirst()
    private val source
        get() = sourceSubject.blockingFirst()
    private val sublevelPosition
        get() = sublevelPositionSubject.blockingFirst()

    fun init(gameType: GameType, source: ShowUnlockGameDialogRequest.Source, sublevelPosition: Int) {
        if (initCalled) {
            return
        }
        initCalled = true

        gameTypeSubject.onNext(gameType)
        sourceSubject.onNext(source)
        sublevelPositionSubject.onNext(sublevelPosition)
    }

    val purchaseInfoObservable: Observable<PurchaseGameInfo> get() {
        // combineLatest emits only once both the coin count and the game type have a value, then
        // again on every coin change. Each read of this property builds a new chain.
        return Observable.combineLatest(
            coinsCoordinator.coinCountObservable,
            gameTypeSubject,
            BiFunction { coinCount: Int, gameType: GameType ->
                PurchaseGameInfo(
                    coinCount = coinCount,
                    gameDescription = gameDescriptionProvider.get(gameType),
                    gamePrice = coinsCoordinator.getGamePrice(gameType)
                )
            }
        )
    }

    val onCloseObservable: Observable<Unit> get() {
        return onCloseSubject
    }

    val onOpenGameObservable: Observable<OpenGameRequest> get() {
        return onOpenGameSubject
    }

    val onCloseGameObservable: Observable<GameType> get() {
        return onCloseScreenSubject
    }

    fun logScreenOpen() {
        when (source) {
            ShowUnlockGameDialogRequest.Source.PUZZLE -> {
                analytics.log(
                    "view_demo_finished_popup",
                    "game" to gameType.analyticsGameName,
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "sublevel" to sublevelPosition
                )
            }
            else -> {
            }
        }
    }

    fun close() {
        when (source) {
            ShowUnlockGameDialogRequest.Source.PUZZLE -> {
                analytics.log(
                    "tap_close_demo_finished_popup",
                    "game" to gameType.analyticsGameName,
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "sublevel" to sublevelPosition
                )
                // Emitted before the general close event, and only for the PUZZLE source.
                onCloseScreenSubject.onNext(gameType)
            }
            else -> {
            }
        }
        onCloseSubject.onNext(Unit)
    }

    fun purchaseGame() {
        when (source) {
            ShowUnlockGameDialogRequest.Source.PUZZLE -> {
                analytics.log(
                    "tap_buy_game_demo_finished_popup",
                    "game" to gameType.analyticsGameName,
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "sublevel" to sublevelPosition
                )
            }
            else -> {
            }
        }
        // Analytics is logged before this call, so the coin amount in the event is the balance as
        // it was before the purchase attempt.
        val purchaseResult = gameAccessCoordinator.purchaseGame(gameType, BuyGameSource.GAME_LOCKED_POPUP)
        when (purchaseResult) {
            // Close this dialog and open the game from the io scheduler
            PurchaseGameResult.BOUGHT -> Schedulers.io().scheduleDirect {
                // Close is pushed before the open request, so listeners see the dialog dismissed
                // before the game is opened.
                onCloseSubject.onNext(Unit)
                onOpenGameSubject.onNext(OpenGameRequest(gameType, gameType))
            }
            // A short balance sends the user to the coin shop instead; any other result emits
            // nothing and leaves the dialog open.
            PurchaseGameResult.NOT_ENOUGH_COINS -> openEarnCoinsDialog()
            else -> {
            }
        }
    }

    private fun openEarnCoinsDialog() {
        earnCoinsDialogRequestCoordinator.requestOpenDialog(
            OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.LOCKED_POPUP, gameType)
        )
    }

    fun watchAdForCoins() {
        // Here the dialog close is signalled first, unlike in close, where the PUZZLE close-screen
        // event comes before it.
        onCloseSubject.onNext(Unit)
        when (source) {
            ShowUnlockGameDialogRequest.Source.PUZZLE -> {
                analytics.log(
                    "tap_get_coins_demo_finished_popup",
                    "game" to gameType.analyticsGameName,
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "sublevel" to sublevelPosition
                )
                onCloseScreenSubject.onNext(gameType)
            }
            else -> {
            }
        }
        // The ad is requested for every source, after the close events have been pushed.
        adCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                reward = AdReward(AdReward.Type.COINS),
                placement = "rewarded_popup_for_buy_game"
            )
        )
    }
}
