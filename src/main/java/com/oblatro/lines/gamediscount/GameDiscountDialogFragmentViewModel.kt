/*
 * Drives a game discount dialog: after a one-time init it loads the discount list for the source
 * game once and keeps a live set of unlocked games. The view observes the list and the selected
 * discount, which is the list combined with the selected position. Closing or buying logs an
 * analytics event and emits a close signal. Buying opens an unlocked game right away; otherwise it
 * tries a purchase at the discounted price and then opens the game or asks for the coin shop. init
 * must run before close or purchaseGame, because they read the lateinit sourceGameType.
 */
package com.oblatro.lines.gamediscount

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.BuyGameSource
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.featureaccess.PurchaseGameResult
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.analyticsGameName
import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator
import com.oblatro.lines.purchase.OpenCoinShopDialogRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class GameDiscountDialogFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val gameDiscountCoordinator: GameDiscountCoordinator,
        private val gameAccessCoordinator: GameAccessCoordinator,
        private val earnCoinsDialogRequestCoordinator: CoinShopDialogRequestCoordinator) : ViewModel() {

    /**
     * Lets init run its body at most once; later calls return without changing the source game or
     * subscribing again.
     */
    private val initCalled = AtomicBoolean(false)
    /**
     * As a BehaviorSubject it replays the last close signal, so a subscriber that arrives after
     * close still gets it.
     */
    private val onCloseSubject: Subject<Unit> = BehaviorSubject.create<Unit>().toSerialized()
    /**
     * As a PublishSubject it does not replay, so only subscribers present at emission get an open
     * request.
     */
    private val onOpenGameRequestSubject: Subject<OpenGameRequest> = PublishSubject.create<OpenGameRequest>().toSerialized()
    private var fetchDiscountListDisposable: Disposable? = null
    private var monitorUnlockedGameListDisposable: Disposable? = null

    @Volatile
    private lateinit var sourceGameType: GameType

    @Volatile
    private var sourceGameLevelId: Long = 1

    private val gameDiscountListSubject = BehaviorSubject.create<List<GameDiscount>>().toSerialized()
    /**
     * Starts at 0, so the first discount is selected until onItemSelected changes it.
     */
    private val selectedDiscountPositionSubject = BehaviorSubject.createDefault(0).toSerialized()

    /**
     * Replaced on each emission of the unlocked-games observable and empty until the first one, so
     * purchaseGame treats every game as locked before then.
     */
    private var unlockedGameSet: Set<GameType> = emptySet()

    fun init(sourceGameType: GameType, sourceGameLevelId: Long) {
        if (initCalled.getAndSet(true)) {
            return
        }
        this.sourceGameType = sourceGameType
        this.sourceGameLevelId = sourceGameLevelId

        // take(1) keeps only the first list; later updates from the coordinator are ignored.
        fetchDiscountListDisposable = gameDiscountCoordinator.getGameDiscountListObservable(sourceGameType)
                .take(1)
                .subscribe { gameDiscountListSubject.onNext(it) }

        monitorUnlockedGameListDisposable = gameAccessCoordinator.getUnlockedGamesObservable()
                .subscribe { unlockedGameSet = it.toSet() }
    }

    override fun onCleared() {
        super.onCleared()
        fetchDiscountListDisposable?.dispose()
        monitorUnlockedGameListDisposable?.dispose()
    }

    fun getGameDiscountListObservable(): Observable<List<GameDiscount>> {
        return gameDiscountListSubject
    }

    val selectedItemPosition: Int get() {
        // Returns at once because the subject always holds a value.
        return selectedDiscountPositionSubject.blockingFirst()
    }

    fun getSelectedGameDiscountObservable(): Observable<GameDiscount> {
        // Emits once both sources have a value and again whenever either changes; list[position]
        // throws if the position is outside the list, for example position 3 with a two-item list.
        return Observable.combineLatest(gameDiscountListSubject,
                selectedDiscountPositionSubject,
                BiFunction { list: List<GameDiscount>, position: Int -> list[position] })
    }

    val onCloseObservable: Observable<Unit> get() {
        return onCloseSubject
    }

    val onOpenGameRequestObservable: Observable<OpenGameRequest> get() {
        return onOpenGameRequestSubject
    }

    fun onItemSelected(position: Int) {
        selectedDiscountPositionSubject.onNext(position)
    }

    fun close() {
        // Blocks the caller until the discount list has arrived.
        val selectedGameType = getSelectedGameDiscountObservable().blockingFirst().gameType
        analytics.log("close_game_discount_bs",
                "game" to sourceGameType.analyticsGameName,
                "level" to sourceGameLevelId,
                "selected_game" to selectedGameType.analyticsGameName,
                "choice" to "close")
        onCloseSubject.onNext(Unit)
    }

    fun purchaseGame() {
        val gameDiscount = getSelectedGameDiscountObservable().blockingFirst()

        // An unlocked game opens without charging any coins.
        if (unlockedGameSet.contains(gameDiscount.gameType)) {
            openGame(gameDiscount.gameType)
        } else {
            // Purchase game
            when (gameAccessCoordinator.purchaseGame(
                    gameDiscount.gameType,
                    gameDiscount.discountGamePrice,
                    BuyGameSource.SALE_BOTTOM_SHEET)) {
                PurchaseGameResult.BOUGHT -> openGame(gameDiscount.gameType)
                // When coins run short, the coin shop is requested for this game and the dialog
                // stays open; any other result does nothing.
                PurchaseGameResult.NOT_ENOUGH_COINS -> earnCoinsDialogRequestCoordinator.requestOpenDialog(OpenCoinShopDialogRequest(
                        OpenCoinShopDialogRequest.Origin.LOCKED_POPUP,
                        gameDiscount.gameType
                ))
                else -> {
                }
            }
        }
    }

    private fun openGame(gameType: GameType) {
        analytics.log("close_game_discount_bs",
                "game" to sourceGameType.analyticsGameName,
                "level" to sourceGameLevelId,
                "selected_game" to gameType.analyticsGameName,
                "choice" to "buy")
        // Close is emitted before the open request, so subscribers see the close first.
        onCloseSubject.onNext(Unit)
        onOpenGameRequestSubject.onNext(OpenGameRequest(gameType, sourceGameType))
    }
}
