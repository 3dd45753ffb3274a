/*
 * Supplies the profile screen with the user progress stream and a settings-tap event stream. It
 * also offers actions that add coins, unlock all games, and unlock or solve puzzles for every game
 * type. The progress stream is passed straight through from the provider with no extra processing.
 */
package com.oblatro.lines.home

import androidx.lifecycle.ViewModel
import com.oblatro.lines.UserProgress
import com.oblatro.lines.UserProgressProvider
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameCoordinator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ProfileFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val userProgressProvider: UserProgressProvider,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val gameCoordinators: @JvmSuppressWildcards Map<GameType, GameCoordinator>
) : ViewModel() {

    /**
     * toSerialized serializes concurrent onNext calls; a PublishSubject replays nothing, so a tap
     * made while no one is subscribed is dropped.
     */
    private val onOpenSettingsSubject = PublishSubject.create<Unit>().toSerialized()

    val onOpenSettingsObservable: Observable<Unit> get() = onOpenSettingsSubject

    val userProgressObservable: Observable<UserProgress> get() = userProgressProvider.userProgressObservable

    fun openSettings() {
        // Logs the analytics event before emitting, so the event is recorded even if no subscriber
        // is listening.
        analytics.log("tap_settings")
        onOpenSettingsSubject.onNext(Unit)
    }

    fun addCoins() {
        // Each call requests a fixed 1000 coins.
        coinsCoordinator.addCoins(AddCoinsRequest(1000, false))
    }

    fun unlockAllGames() {
        gameAccessCoordinator.unlockAllGames()
    }

    fun unlockAllPuzzles() {
        // A type with no coordinator in the injected map is skipped by the safe call rather than
        // failing.
        GameType.values().forEach { type ->
            gameCoordinators[type]?.unlockAllPuzzles()
        }
    }

    fun solveAllPuzzles() {
        // As with unlocking, game types missing from the map are skipped silently.
        GameType.values().forEach { type ->
            gameCoordinators[type]?.solveAllPuzzles()
        }
    }
}
