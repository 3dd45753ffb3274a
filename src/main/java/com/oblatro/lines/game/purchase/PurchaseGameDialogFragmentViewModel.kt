/*
 * Runs a dialog that offers a locked game for coins or for a rewarded ad. init stores the mode and
 * game type in replaying subjects. purchaseInfoObservable merges them with the live coin count and
 * the ads-disabled flag into the state the view renders. Each action logs an analytics event and
 * then buys the game, opens the coin shop when coins are short, or requests a rewarded video.
 * Closing and opening a game reach the view through the close and open-game streams, so init must
 * run before any action reads gameType.
 */
package com.oblatro.lines.game.purchase

import androidx.lifecycle.ViewModel

import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.BuyGameSource
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.featureaccess.PurchaseGameResult
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator
import com.oblatro.lines.purchase.OpenCoinShopDialogRequest

import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class PurchaseGameDialogFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
    private val adCoordinator: AdCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val purchaseGameDialogRequestCoordinator: PurchaseGameDialogRequestCoordinator,
    private val gameDescriptionProvider: GameDescriptionProvider
) : ViewModel() {

    /**
     * Guards init so a second call, such as from a recreated view, keeps the first values and
     * emits nothing new.
     */
    private var initCalled = false

    /**
     * blockingFirst blocks the calling thread until init has pushed a game type, so reading this
     * before init hangs.
     */
    private val gameType: GameType
        get() = gameTypeSubject.blockingFirst()

    @Volatile
    private var sourceGameType: GameType? = null

    /**
     * A PublishSubject drops events sent while nothing is subscribed; toSerialized lets onNext be
     * called from several threads.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenGameSubject = PublishSubject.create<OpenGameRequest>().toSerialized()
    /**
     * A BehaviorSubject replays the latest mode to late subscribers, so a view that subscribes
     * after init still receives it.
     */
    private val modeSubject = BehaviorSubject.create<PurchaseGameMode>().toSerialized()
    private val gameTypeSubject = BehaviorSubject.create<GameType>().toSerialized()

    fun init(mode: PurchaseGameMode, gameType: GameType, sourceGameType: GameType?) {
        if (initCalled) return
        initCalled = true

        modeSubject.onNext(mode)
        gameTypeSubject.onNext(gameType)
        this.sourceGameType = sourceGameType
    }


    @Suppress("USELESS_CAST")
    val purchaseInfoObservable: Observable<PurchaseGameInfo> get() {
        // combineLatest waits until all four sources have emitted once, then emits on every
        // change. For example, a coin count moving from 120 to 170 yields new info for the same
        // game. Earning coins is offered in every mode except IN_GAME, and the ad reward is fixed
        // at 50.
        return Observable.combineLatest(
            modeSubject as Observable<PurchaseGameMode>,
            coinsCoordinator.coinCountObservable as Observable<Int>,
            gameTypeSubject as Observable<GameType>,
            featureAccessCoordinator.getAdsDisabledObservable() as Observable<Boolean>,
            Function4<PurchaseGameMode, Int, GameType, Boolean, PurchaseGameInfo> { mode, coinCount, gameType, adsDisabled ->
                PurchaseGameInfo(
                    coinCount = coinCount,
                    gameDescription = gameDescriptionProvider.get(gameType),
                    gamePrice = coinsCoordinator.getGamePrice(gameType),
                    mode = mode,
                    earnCoinsEnabled = mode != PurchaseGameMode.IN_GAME,
                    adReward = 50,
                    adsDisabled = adsDisabled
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

    fun logScreenOpen() {
        val gameType = gameType
        analytics.log(
            "view_game_locked_popup",
            "coins_amount" to coinsCoordinator.getCoinCount(),
            "game" to gameType.getAnalyticsGameName()
        )
        // Pairs with the closed notification sent from closeInternal.
        purchaseGameDialogRequestCoordinator.notifyPurchaseGameDialogOpened()
    }


    fun close() {
        analytics.log("tap_close_game_locked_popup")
        closeInternal()
    }

    /**
     * Shared by close and purchaseGame, so the coordinator is told the dialog closed before the
     * view receives the close event.
     */
    private fun closeInternal() {
        purchaseGameDialogRequestCoordinator.notifyPurchaseGameDialogClosed()
        onCloseSubject.onNext(Unit)
    }

    fun purchaseGame() {
        val gameType = gameType
        analytics.log(
            "tap_buy_game_locked_popup",
            "coins_amount" to coinsCoordinator.getCoinCount(),
            "game" to gameType.getAnalyticsGameName()
        )

        val result = gameAccessCoordinator.purchaseGame(
            gameType = gameType,
            source = BuyGameSource.GAME_LOCKED_POPUP
        )
        // NOT_ENOUGH_COINS keeps the dialog open and asks for the coin shop, tagged with this
        // game. Any other result closes the dialog and emits an open request carrying
        // sourceGameType, which may be null.
        if (PurchaseGameResult.NOT_ENOUGH_COINS == result) {
            openCoinShopDialogRequestCoordinator.requestOpenDialog(
                OpenCoinShopDialogRequest(
                    origin = OpenCoinShopDialogRequest.Origin.LOCKED_POPUP,
                    gameType = gameType
                )
            )
        } else {
            closeInternal()
            onOpenGameSubject.onNext(OpenGameRequest(gameType, sourceGameType))
        }
    }

    fun watchAdForCoins() {
        val gameType = gameType
        analytics.log(
            "tap_get_coins_game_locked_popup",
            "coins_amount" to coinsCoordinator.getCoinCount(),
            "game" to gameType.getAnalyticsGameName()
        )

        // Asks for coins as the reward. This method neither closes the dialog nor waits for the
        // ad's outcome.
        val r = RewardedVideoRequest(
            reward = AdReward(AdReward.Type.COINS),
            placement = "rewarded_popup_for_buy_game"
        )
        adCoordinator.requestRewardedVideo(r)
    }
}
