/*
 * Gives the game library screen its item list and its unlock-all state, both passed through from
 * injected providers. It turns user intents into one-shot events on three serialized publish
 * subjects. init configures the list provider once with the categories this screen shows, and
 * onCleared disposes the provider. Because the subjects are PublishSubjects, an event emitted
 * while no one is subscribed is lost, not replayed later.
 */
package com.oblatro.lines.gamelibrary.variant2

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.gamecontainer.OpenGameInfo
import com.oblatro.lines.gamelibrary.GameLibraryItem
import com.oblatro.lines.gamelibrary.GameLibraryItemListProvider
import com.oblatro.lines.ui.games.GameLibraryCategoryType
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class GameLibraryVariant2FragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val gameLibraryItemListProvider: GameLibraryItemListProvider,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {
    private var initCalled: Boolean = false
    /**
     * toSerialized makes calls to onNext from several threads safe, so they cannot interleave.
     */
    private val onOpenSubscriptionBannerPaywallSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenSubscriptionButtonPaywallSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenGameSubject: Subject<OpenGameInfo> = PublishSubject.create<OpenGameInfo>().toSerialized()

    /**
     * These getters hand back the providers' observables on each access, with no caching or
     * threading added here.
     */
    val itemListObservable: Observable<List<GameLibraryItem>> get() = gameLibraryItemListProvider.itemListObservable
    val unlockAllEnabledObservable: Observable<Boolean> get() = featureAccessCoordinator.getUnlockAllEnabledObservable()

    val onOpenSubscriptionBannerPaywallObservable: Observable<Unit> get() = onOpenSubscriptionBannerPaywallSubject
    val onOpenSubscriptionButtonPaywallObservable: Observable<Unit> get() = onOpenSubscriptionButtonPaywallSubject
    val onOpenGameObservable: Observable<OpenGameInfo> get() = onOpenGameSubject

    /**
     * The initCalled flag makes every call after the first a no-op, because the fragment calls
     * init on each onCreate.
     */
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        gameLibraryItemListProvider.init(
            supportedCategoryTypeSet = setOf(
                GameLibraryCategoryType.BANNER_GAME_OF_THE_DAY,
                GameLibraryCategoryType.BANNER_SUBSCRIPTION,
                GameLibraryCategoryType.MOST_POPULAR,
                GameLibraryCategoryType.ALL_GAMES,
                GameLibraryCategoryType.MEMORY,
                GameLibraryCategoryType.LOGIC,
                GameLibraryCategoryType.LANGUAGE,
                GameLibraryCategoryType.PROBLEM_SOLVING,
                GameLibraryCategoryType.MATH,
                GameLibraryCategoryType.FOCUS,
                GameLibraryCategoryType.MUSIC,
            )
        )
    }

    override fun onCleared() {
        super.onCleared()

        // The provider is disposed only when this view model is cleared, not when the fragment's
        // view is destroyed.
        gameLibraryItemListProvider.dispose()
    }

    fun logScreenOpen() {
        analytics.log("view_games")
    }

    /**
     * The game of the day is always opened as unlocked, whatever the lock state of that game.
     */
    fun openGameOfTheDay(gameType: String) {
        onOpenGameSubject.onNext(
            OpenGameInfo(type = gameType, gameUnlocked = true)
        )
    }

    fun openGame(item: GameLibraryItem.Game) {
        // Analytics are recorded before the open event is emitted, so they are logged even if no
        // one is subscribed.
        analytics.setUserPropertyOnce("firstGame", item.analyticsGameName)
        analytics.log("tap_game_home",
            "game" to item.analyticsGameName,
            "available" to item.unlocked
        )

        onOpenGameSubject.onNext(
            OpenGameInfo(type = item.gameType, gameUnlocked = item.unlocked)
        )
    }

    /**
     * Banner taps and button taps use separate subjects, so the host can tell which one opened the
     * paywall.
     */
    fun openSubscriptionBannerPaywall() {
        onOpenSubscriptionBannerPaywallSubject.onNext(Unit)
    }

    fun openSubscriptionButtonPaywall() {
        onOpenSubscriptionButtonPaywallSubject.onNext(Unit)
    }
}
