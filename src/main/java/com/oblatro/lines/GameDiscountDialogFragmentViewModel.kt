/*
 * Backs a game discount dialog that lists discounted games, prices the selected one, and lets the
 * user close the dialog or buy that game. init loads the list once and selects item 0.
 * onItemSelected, close and purchaseGame then read that list and the latest prices by position.
 * Results leave through observables: list and prices for display, a close signal, and a request to
 * open the bought game. A purchase without enough coins asks the coin shop dialog to open instead.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

internal class GameDiscountDialogFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val salesRequestCoordinator: GameDiscountCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val earnCoinsDialogRequestCoordinator: OpenCoinShopDialogRequestCoordinator
) : ViewModel() {

    /**
     * Set by the first init call, so only that call loads data; later calls return at once and
     * leave the source fields and selection unchanged.
     */
    private val initCalled = AtomicBoolean()

    /**
     * Set by init; close and purchaseGame read it for analytics, so init must run before either of
     * them.
     */
    private lateinit var sourceGameType: GameType
    private var sourceGameLevelId: Long = 1L

    /**
     * Behavior subjects keep the latest list and prices, so blockingFirst returns them at once
     * after init; before any value is pushed it would wait.
     */
    private val saleItemsSubject: Subject<List<GameDiscount>> =
        BehaviorSubject.create<List<GameDiscount>>().toSerialized()
    private val salePricesSubject: Subject<SalePrices> =
        BehaviorSubject.create<SalePrices>().toSerialized()

    /**
     * A behavior subject replays the close signal to an observer that subscribes after it fired,
     * while open-game requests below reach only observers subscribed at the time.
     */
    private val onCloseSubject: Subject<Unit> = BehaviorSubject.create<Unit>().toSerialized()
    private val onOpenGameRequestSubject: Subject<OpenGameRequest> =
        PublishSubject.create<OpenGameRequest>().toSerialized()

    val saleItemsObservable: Observable<List<GameDiscount>>
        get() = saleItemsSubject

    val salePricesObservable: Observable<SalePrices>
        get() = salePricesSubject

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onOpenGameRequestObservable: Observable<OpenGameRequest>
        get() = onOpenGameRequestSubject

    fun init(sourceGameType: GameType, sourceGameLevelId: Long) {
        if (initCalled.getAndSet(true)) {
            return
        }
        this.sourceGameType = sourceGameType
        this.sourceGameLevelId = sourceGameLevelId

        // Index 0 is read right away, so the coordinator's list is expected to hold at least one
        // item.
        saleItemsSubject.onNext(salesRequestCoordinator.getGameDiscountList())
        onItemSelected(0)
    }

    fun onItemSelected(pos: Int) {
        val gameDiscount: GameDiscount = saleItemsSubject.blockingFirst()[pos]
        val oldPrice = Coins.getGamePrice(gameDiscount.gameType)
        // Example: an old price of 250 with 30 percent off gives (100 - 30) * 250 / 100 = 175.
        val newPrice = (100 - gameDiscount.discountPercent) * oldPrice / 100
        val salePrices = SalePrices(
            oldPrice, newPrice
        )

        salePricesSubject.onNext(salePrices)
    }

    fun close(pos: Int) {
        val selectedGame = saleItemsSubject.blockingFirst()[pos].gameType

        analytics.log(
            "close_game_discount_bs",
            "game" to getAnalyticsGameName(sourceGameType),
            "level" to sourceGameLevelId,
            "selected_game" to getAnalyticsGameName(selectedGame),
            "choice" to "close"
        )

        onCloseSubject.onNext(Unit)
    }

    fun purchaseGame(pos: Int) {
        val saleItem = saleItemsSubject.blockingFirst()[pos]
        val selectedGame = saleItem.gameType
        // Uses the price last published by onItemSelected, so it matches pos only when that item
        // was the last one selected.
        val price = salePricesSubject.blockingFirst().newPrice

        val purchaseGameResult = gameAccessCoordinator.purchaseGameSale(
            selectedGame, price, BuyGameSource.SALE_BOTTOM_SHEET
        )
        when (purchaseGameResult) {
            PurchaseGameResult.BOUGHT -> {
                analytics.log(
                    "close_game_discount_bs",
                    "game" to getAnalyticsGameName(sourceGameType),
                    "level" to sourceGameLevelId,
                    "selected_game" to getAnalyticsGameName(selectedGame),
                    "choice" to "buy"
                )
                // Close reaches observers before the open-game request, which carries the bought
                // game and the game the dialog came from.
                onCloseSubject.onNext(Unit)

                onOpenGameRequestSubject.onNext(
                    OpenGameRequest(
                        selectedGame, sourceGameType
                    )
                )
            }
            PurchaseGameResult.NOT_ENOUGH_COINS -> {
                openCoinShopDialog(selectedGame)
            }
            else -> {
            }
        }
    }

    private fun openCoinShopDialog(gameType: GameType) {
        // Each GameType maps to its own locked-popup origin; the when is an expression with no
        // else, so a new GameType fails to compile until a branch is added here.
        val origin: OpenCoinShopDialogRequest.Origin = when (gameType) {
            GameType.CLASSIC_LINES -> OpenCoinShopDialogRequest.Origin.CLASSIC_LINES_LOCKED_POPUP
            GameType.LINES_2 -> OpenCoinShopDialogRequest.Origin.LINES_2_LOCKED_POPUP
            GameType.LINES_3 -> OpenCoinShopDialogRequest.Origin.LINES_3_LOCKED_POPUP
            GameType.MEMORY_ECLIPSE -> OpenCoinShopDialogRequest.Origin.MEMORY_ECLIPSE_LOCKED_POPUP
            GameType.SEQUENCE -> OpenCoinShopDialogRequest.Origin.SEQUENCE_LOCKED_POPUP
            GameType.EQUIVALENT -> OpenCoinShopDialogRequest.Origin.EQUIVALENT_LOCKED_POPUP
            GameType.CALCULATION -> OpenCoinShopDialogRequest.Origin.CALCULATION_LOCKED_POPUP
            GameType.DRAWING_CALCULATION -> OpenCoinShopDialogRequest.Origin.DRAWING_CALCULATION_LOCKED_POPUP
            GameType.SAVE_DUDE -> OpenCoinShopDialogRequest.Origin.SAVE_DUDE_LOCKED_POPUP
        }

        earnCoinsDialogRequestCoordinator.requestOpenDialog(
            OpenCoinShopDialogRequest(
                origin
            )
        )
    }
}
