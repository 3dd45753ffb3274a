/*
 * Publishes purchase-dialog requests, plus dialog opened and closed events, through serialized
 * subjects that other components observe. init loads a price border saved in the configuration
 * table and keeps an in-memory copy up to date; until then the border is 0.
 * requestInGameGamePurchaseDialog picks the cheapest game that is initialized, still locked,
 * priced above the border and affordable. It then raises the border to that game's price, saves
 * it, and emits the request one second later.
 */
package com.oblatro.lines.game.purchase

import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.InitializedGameSetProvider
import com.oblatro.lines.game.base.PurchaseGameDialogRequester
import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class PurchaseGameDialogRequestCoordinator @Inject constructor(
        private val localDatabase: LocalDatabase,
        private val coinsCoordinator: CoinsCoordinator,
        private val gameAccessCoordinator: GameAccessCoordinator,
        private val initializedGameSetProviderProvider: Provider<InitializedGameSetProvider>
) : Initializable, PurchaseGameDialogRequester {

    private val initCalled = AtomicBoolean(false)
    private var updateSuggestionPriceLowBorderDisposable: Disposable? = null
    private var monitorSuggestionPriceLowBorderDisposable: Disposable? = null

    /**
     * toSerialized lets onNext be called from any thread, including the computation thread used
     * for the delayed request.
     */
    private val onPurchaseGameDialogRequestSubject: Subject<PurchaseGameDialogRequest> = PublishSubject.create<PurchaseGameDialogRequest>().toSerialized()
    private val onPurchaseGameDialogOpenedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onPurchaseGameDialogClosedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    // Only games priced above this border are suggested; it is persisted in the configuration table.
    @Volatile
    private var suggestionPriceLowBorder: Int = 0

    override fun init() {
        // getAndSet turns repeated or concurrent calls into no-ops, so only one database
        // subscription is ever created.
        if (initCalled.getAndSet(true)) {
            return
        }

        val suggestionPriceLowBorderObservable = localDatabase.configurationDao()
                .getConfigurationEntryObservable("suggestion_price_low_border")
                .map { it.orNull()?.value?.toInt() ?: 0 }
                .subscribeOn(Schedulers.io())
        // Every emission from the configuration entry updates the field, including rows written by
        // updateSuggestionPriceLowBorder.
        monitorSuggestionPriceLowBorderDisposable = suggestionPriceLowBorderObservable
                .subscribe { suggestionPriceLowBorder = it }
    }

    val onPurchaseGameDialogRequestObservable: Observable<PurchaseGameDialogRequest>
        get() = onPurchaseGameDialogRequestSubject
    override val onPurchaseGameDialogOpenedObservable: Observable<Unit>
        get() = onPurchaseGameDialogOpenedSubject
    override val onPurchaseGameDialogClosedObservable: Observable<Unit>
        get() = onPurchaseGameDialogClosedSubject

    override fun requestInGameGamePurchaseDialog(sourceGameType: GameType?): Boolean {
        val coinCount = coinsCoordinator.getCoinCount()
        // blockingFirst holds the calling thread until each source emits its first value.
        val unlockedGames = gameAccessCoordinator.getUnlockedGamesObservable().blockingFirst().toSet()
        val initializedGameSet = initializedGameSetProviderProvider.get().getInitializedGameSetObservable().blockingFirst()
        // Example: with a border of 100, 250 coins and locked prices 80, 100, 150 and 300, only
        // 150 passes both bounds, so it is chosen.
        val gameType = GameType.values().asSequence()
                .filter { it in initializedGameSet }
                .filterNot { it in unlockedGames }
                .filter {
                    val gamePrice = coinsCoordinator.getGamePrice(it)
                    // The +1 makes the lower bound exclusive, so a game priced exactly at the
                    // border is skipped.
                    suggestionPriceLowBorder + 1 <= gamePrice && gamePrice <= coinCount
                }
                .sortedBy { coinsCoordinator.getGamePrice(it) }
                .firstOrNull()
                ?: return false

        // Raising the border to the chosen price means later calls only suggest more expensive
        // games.
        updateSuggestionPriceLowBorder(coinsCoordinator.getGamePrice(gameType))

        // The request is emitted after 1000 ms on the computation scheduler, so a true result
        // means a request was scheduled, not yet delivered.
        Schedulers.computation().scheduleDirect(
                { requestGamePurchaseDialog(PurchaseGameDialogRequest(gameType, PurchaseGameMode.IN_GAME, sourceGameType)) },
                1000L,
                TimeUnit.MILLISECONDS
        )

        return true
    }

    fun requestGamePurchaseDialog(request: PurchaseGameDialogRequest) {
        onPurchaseGameDialogRequestSubject.onNext(request)
    }

    private fun updateSuggestionPriceLowBorder(value: Int) {
        suggestionPriceLowBorder = value
        // The border is already updated in memory; this only saves it in the background.
        updateSuggestionPriceLowBorderDisposable = localDatabase.configurationDao()
                .insertConfigurationEntryCompletable(
                        ConfigurationEntryEntity(
                                "suggestion_price_low_border",
                                value.toString()
                        )
                )
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Relays the dialog lifecycle to subscribers of onPurchaseGameDialogOpenedObservable.
     */
    fun notifyPurchaseGameDialogOpened() {
        onPurchaseGameDialogOpenedSubject.onNext(Unit)
    }

    fun notifyPurchaseGameDialogClosed() {
        onPurchaseGameDialogClosedSubject.onNext(Unit)
    }

}
