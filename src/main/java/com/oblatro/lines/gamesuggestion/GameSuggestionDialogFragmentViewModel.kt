/*
 * Backs a game-suggestion dialog: init subscribes once to the coordinator's suggestion list for
 * the source game and republishes it from a computation thread. The selected position sits in a
 * behavior subject that starts at 0, and combining it with the list yields the selected
 * suggestion. Close, open and purchase actions read that suggestion with a blocking call, then log
 * analytics or attempt a purchase. They finish by emitting on the close and open-game subjects
 * that the fragment observes. Call init before any action, because the actions read sourceGameType
 * and block until a list has arrived.
 */
package com.oblatro.lines.gamesuggestion

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.BuyGameSource
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.featureaccess.PurchaseGameResult
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator
import com.oblatro.lines.purchase.OpenCoinShopDialogRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class GameSuggestionDialogFragmentViewModel @Inject constructor(
    private val gameSuggestionCoordinator: GameSuggestionCoordinator,
    private val analytics: Analytics,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator
) : ViewModel() {
    /**
     * getAndSet makes only the first init call take effect, so later calls keep the original
     * source values and the single subscription.
     */
    private val initCalled = AtomicBoolean(false)
    private lateinit var sourceGameType: GameType
    private var sourceGameLevelId: Long = 1
    private var monitorSuggestionListDisposable: Disposable? = null

    /**
     * As a BehaviorSubject it replays the latest list to late subscribers and to blockingFirst,
     * and toSerialized orders onNext calls made from different threads.
     */
    private val gameSuggestionListSubject: Subject<List<GameSuggestion>> =
        BehaviorSubject.create<List<GameSuggestion>>().toSerialized()
    private val selectedSuggestionPositionSubject: Subject<Int> =
        BehaviorSubject.createDefault(0).toSerialized()

    /**
     * This is a BehaviorSubject, so an observer that subscribes after close still receives it,
     * while the two PublishSubjects deliver only to current subscribers.
     */
    private val onCloseSubject = BehaviorSubject.create<Unit>().toSerialized()
    private val onCloseGameSubject = PublishSubject.create<GameType>().toSerialized()
    private val onOpenGameRequestSubject = PublishSubject.create<OpenGameRequest>().toSerialized()

    fun init(sourceGameType: GameType, sourceGameLevelId: Long) {
        if (initCalled.getAndSet(true)) {
            return
        }
        this.sourceGameType = sourceGameType
        this.sourceGameLevelId = sourceGameLevelId

        // The disposable is kept so that onCleared can stop this subscription when the ViewModel
        // is cleared.
        monitorSuggestionListDisposable = gameSuggestionCoordinator
            .getGameSuggestionListObservable(sourceGameType)
            .observeOn(Schedulers.computation())
            .subscribe { suggestionList ->
                gameSuggestionListSubject.onNext(suggestionList)
            }
    }

    override fun onCleared() {
        super.onCleared()
        monitorSuggestionListDisposable?.dispose()
    }

    val gameSuggestionListObservable: Observable<List<GameSuggestion>> get() =
        gameSuggestionListSubject

    /**
     * This returns at once because the subject always holds a value, which starts at 0.
     */
    val selectedItemPosition: Int get() =
        selectedSuggestionPositionSubject.blockingFirst()

    /**
     * Emits after both subjects have a value and again on each change to either. The position is
     * used as a list index, so it must be less than the list size; for example, position 2 with a
     * two-item list throws.
     */
    fun getSelectedGameSuggestionObservable(): Observable<GameSuggestion> =
        Observable.combineLatest(
            gameSuggestionListSubject,
            selectedSuggestionPositionSubject,
            { suggestionList: List<GameSuggestion>, suggestionPosition: Int ->
                return@combineLatest suggestionList[suggestionPosition]
            }
        )

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    val onCloseScreenObservable: Observable<GameType> get() = onCloseGameSubject

    val openGameObservable: Observable<OpenGameRequest> get() = onOpenGameRequestSubject

    fun onItemSelected(position: Int) {
        selectedSuggestionPositionSubject.onNext(position)
    }

    fun close() {
        // This blocks the caller until at least one suggestion list has been emitted.
        val suggestion = getSelectedGameSuggestionObservable().blockingFirst()
        analytics.log(
            "close_game_suggestion_bs",
            "game" to getAnalyticsGameName(sourceGameType),
            "level" to sourceGameLevelId,
            "selected_game" to getAnalyticsGameName(suggestion.gameType),
            "choice" to "close"
        )
        onCloseSubject.onNext(Unit)
    }

    fun openSelectedGame() {
        val suggestion = getSelectedGameSuggestionObservable().blockingFirst()
        analytics.log(
            "close_game_suggestion_bs",
            "game" to getAnalyticsGameName(sourceGameType),
            "level" to sourceGameLevelId,
            "selected_game" to getAnalyticsGameName(suggestion.gameType),
            "choice" to "start"
        )

        // Close is emitted before the open request, so observers receive the dismissal first.
        onCloseSubject.onNext(Unit)
        onOpenGameRequestSubject.onNext(
            OpenGameRequest(
                open = suggestion.gameType,
                close = sourceGameType
            )
        )
    }

    fun purchaseSelectedGame() {
        val suggestion = getSelectedGameSuggestionObservable().blockingFirst()
        // Only NOT_ENOUGH_COINS diverts to the coin shop; any other result goes on to open the
        // game.
        val purchaseResult = gameAccessCoordinator.purchaseGame(suggestion.gameType, BuyGameSource.SUGGESTION_BOTTOM_SHEET)
        if (PurchaseGameResult.NOT_ENOUGH_COINS == purchaseResult) {
            // Returns without emitting close, so the suggestion dialog stays open behind the coin
            // shop.
            openCoinShopDialogRequestCoordinator.requestOpenDialog(OpenCoinShopDialogRequest(null, null))
            return
        }
        onCloseSubject.onNext(Unit)
        onOpenGameRequestSubject.onNext(
            OpenGameRequest(
                open = suggestion.gameType,
                close = sourceGameType
            )
        )
    }
}
