/*
 * Backs the challenge onboarding screen by passing most streams straight through from
 * OnboardingCoordinator and adding four PublishSubject streams of its own: intro, shuffle results,
 * and showing and hiding the shuffle tooltip. UI actions call methods that delegate to the
 * coordinator and turn its answers into events on those subjects. Several methods read the
 * coordinator's current values with blockingFirst, so they wait until those streams have emitted.
 * Tooltip shows and hides are posted to the Android main thread with fixed delays.
 */
package com.oblatro.lines.onboarding.challenge

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.challenge.gamedescription.ChallengeGameDescription
import com.oblatro.lines.challenge.gamedescription.ShuffleButtonStatus
import com.oblatro.lines.challenge.gamedescription.ShuffleTooltip
import com.oblatro.lines.game.base.GameDescriptionProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ChallengeOnboardingFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val onboardingCoordinator: OnboardingCoordinator,
        private val gameDescriptionProvider: GameDescriptionProvider
) : ViewModel() {
    private val initCalled = AtomicBoolean(false)
    private val openInitialScreenCalled = AtomicBoolean(false)

    /**
     * Serialized so onNext is safe from any thread, including the delayed main-thread tasks. As
     * PublishSubjects they replay nothing, so only subscribers present when an event is emitted
     * see it.
     */
    private val onOpenIntroSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onShuffleRequestResultSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()
    private val onShowShuffleTooltipSubject: Subject<ShuffleTooltip> = PublishSubject.create<ShuffleTooltip>().toSerialized()
    private val onHideShuffleTooltipSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /** Whether the 'Want another game?' tooltip has been displayed. */
    private var wantGameShown: Boolean = false

    fun init() {
        initCalled.getAndSet(true)
    }

    // --- Pass through observables ---
    val currentGameDescriptionObservable: Observable<ChallengeGameDescription>
        get() = onboardingCoordinator.currentGameDescriptionObservable
    val shuffleButtonStatusObservable: Observable<ShuffleButtonStatus>
        get() = onboardingCoordinator.shuffleButtonStatusObservable
    val startGameButtonEnabledObservable: Observable<Boolean>
        get() = onboardingCoordinator.startGameButtonEnabledObservable
    val onOnboardingCompletedObservable: Observable<Unit>
        get() = onboardingCoordinator.onOnboardingCompletedObservable

    // --- Own observables ---
    val onShuffleRequestResultObservable: Observable<Boolean> by lazy {
        // Exposed as a plain Observable so callers cannot push events into the subject.
        onShuffleRequestResultSubject
    }
    val onShowShuffleTooltipObservable: Observable<ShuffleTooltip> by lazy {
        onShowShuffleTooltipSubject
    }
    val onHideShuffleTooltipObservable: Observable<Unit> by lazy {
        onHideShuffleTooltipSubject
    }
    val onOpenIntroObservable: Observable<Unit> by lazy {
        onOpenIntroSubject
    }
    val onOpenGameDescriptionObservable: Observable<Unit>
        get() = onboardingCoordinator.onOpenGameDescriptionObservable
    val onOpenGameObservable: Observable<Unit>
        get() = onboardingCoordinator.onOpenGameObservable
    val onOpenGameResultObservable: Observable<Unit>
        get() = onboardingCoordinator.onOpenGameResultObservable

    // --- Events ---
    fun logGameDescriptionScreenOpen() {
        // blockingFirst holds the calling thread until the coordinator's game-type stream has a
        // value, and that type then selects the analytics game name.
        val type = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        analytics.log(
                "view_game_onb_info",
                "game" to gameDescriptionProvider.get(type).analyticsGameName
        )
    }

    fun close() {
        onboardingCoordinator.close()
    }

    fun openInitialScreen() {
        // getAndSet flips the flag atomically, so the intro event fires on the first call only and
        // later calls on this instance do nothing.
        if (!openInitialScreenCalled.getAndSet(true)) {
            onOpenIntroSubject.onNext(Unit)
        }
    }

    fun shuffleCurrentGame() {
        // The shuffle outcome is always published first. After that, the tooltip is hidden on
        // success, or a limit tooltip is shown on failure.
        val success = onboardingCoordinator.shuffle()
        onShuffleRequestResultSubject.onNext(success)
        if (success) {
            onHideShuffleTooltipSubject.onNext(Unit)
        } else {
            // The limit tooltip carries the size of the current game's shuffle order; for example,
            // an order list of 3 entries passes 3.
            onShowShuffleTooltipSubject.onNext(
                    ShuffleTooltip(
                            ShuffleTooltip.Message.MAX_SHUFFLE_LIMIT,
                            false,
                            onboardingCoordinator.getCurrentGameShuffleGameOrder().size
                    )
            )
            // The limit tooltip hides itself 1500 ms later on the main thread, regardless of any
            // further shuffle calls.
            AndroidSchedulers.mainThread().scheduleDirect(
                    { onHideShuffleTooltipSubject.onNext(Unit) },
                    1500,
                    TimeUnit.MILLISECONDS
            )
        }
    }

    fun showShuffleTooltip() {
        // Both values are read synchronously from the coordinator's streams via blockingFirst.
        val gameCount = onboardingCoordinator.completedGameCountObservable.blockingFirst()
        val shuffleButtonVisible = onboardingCoordinator.shuffleButtonStatusObservable.blockingFirst() != ShuffleButtonStatus.GONE
        // The prompt is scheduled only when exactly one game is completed, wantGameShown is still
        // false and the shuffle button is not GONE. For example, a count of 2 or a GONE button
        // skips it.
        if (gameCount == 1 && !wantGameShown && shuffleButtonVisible) {
            AndroidSchedulers.mainThread().scheduleDirect(
                    {
                        onShowShuffleTooltipSubject.onNext(
                                ShuffleTooltip(
                                        ShuffleTooltip.Message.WANT_ANOTHER_GAME,
                                        true
                                )
                        )
                        // The flag is set inside the delayed task, when the tooltip is actually
                        // emitted, not when it is scheduled.
                        wantGameShown = true
                    },
                    300,
                    TimeUnit.MILLISECONDS
            )
        }
    }

    fun startCurrentGame() {
        onboardingCoordinator.startGame()
    }

}
