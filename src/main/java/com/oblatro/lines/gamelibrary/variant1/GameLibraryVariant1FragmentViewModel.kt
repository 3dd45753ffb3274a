/*
 * Backs the game library screen by asking a shared item list provider for a fixed set of
 * categories and passing on its item stream. It also turns taps into analytics events plus
 * navigation signals. init must run before the list is used, and onCleared disposes the provider.
 * Open events go out through serialized publish subjects, so only subscribers attached at the
 * moment of emission receive them.
 */
package com.oblatro.lines.gamelibrary.variant1

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.gamecontainer.OpenGameInfo
import com.oblatro.lines.gamelibrary.GameLibraryItem
import com.oblatro.lines.gamelibrary.GameLibraryItemListProvider
import com.oblatro.lines.shop.CoinShopDialogRequestCoordinator
import com.oblatro.lines.shop.OpenCoinShopDialogRequest
import com.oblatro.lines.ui.games.GameLibraryCategoryType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

internal class GameLibraryVariant1FragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val gameLibraryItemListProvider: GameLibraryItemListProvider,
    private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
) : ViewModel() {
    /**
     * Makes init run its body only once for the life of this view model.
     */
    private var initCalled = false
    /**
     * toSerialized lets onNext be called from more than one thread. A PublishSubject keeps no
     * history, so an event emitted while no one is subscribed is lost.
     */
    private val onOpenGameSubject: Subject<OpenGameInfo> = PublishSubject.create<OpenGameInfo>().toSerialized()
    private val onOpenChallengeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenComingSoonSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    fun init() {
        if (initCalled) return
        initCalled = true

        gameLibraryItemListProvider.init(
            setOf(
                GameLibraryCategoryType.COINS_BALANCE,
                GameLibraryCategoryType.BANNER_CHALLENGE,
                GameLibraryCategoryType.MOST_POPULAR,
                GameLibraryCategoryType.ALL_GAMES,
                GameLibraryCategoryType.LOGIC,
                GameLibraryCategoryType.MEMORY,
                GameLibraryCategoryType.MULTI_TASKING,
                GameLibraryCategoryType.MATH,
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The provider is released only here, so it lives as long as the view model rather than
        // the fragment's view.
        gameLibraryItemListProvider.dispose()
    }

    // Observables
    val itemListObservable get() = gameLibraryItemListProvider.itemListObservable
    /**
     * Exposed as Observable so callers can subscribe but cannot push events.
     */
    val onOpenGameObservable: Observable<OpenGameInfo> get() = onOpenGameSubject
    val onOpenChallengeObservable: Observable<Unit> get() = onOpenChallengeSubject
    val onOpenComingSoonObservable: Observable<Unit> get() = onOpenComingSoonSubject

    // Logic
    fun logScreenOpen() {
        analytics.log("view_games")
    }

    fun openEarnCoinsDialog() {
        analytics.log("tap_coin_counter_home")

        // The coin dialog is requested through the coordinator rather than through a subject of
        // this class, so the fragment's host never sees this tap.
        openCoinShopDialogRequestCoordinator.requestOpenDialog(
            OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.LIBRARY_COINS_BALANCE, null)
        )
    }

    fun openChallenge() {
        // Uses the same "firstGame" key as openGame, with "challenge" as its value.
        analytics.setUserPropertyOnce("firstGame", "challenge")
        analytics.log("tap_game_home", "game" to "challenge")
        onOpenChallengeSubject.onNext(Unit)

    }

    fun openGame(item: GameLibraryItem.Game) {
        analytics.setUserPropertyOnce("firstGame", item.analyticsGameName)
        analytics.log(
            "tap_game_home",
            "game" to item.analyticsGameName,
            "available" to item.unlocked
        )
        // Locked games are emitted too, with unlocked set to false, so the subscriber decides what
        // a locked game does.
        onOpenGameSubject.onNext(OpenGameInfo(item.gameType, item.unlocked))
    }
}
