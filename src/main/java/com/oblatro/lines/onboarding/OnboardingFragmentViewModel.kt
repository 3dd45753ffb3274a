/*
 * Connects the onboarding screen to OnboardingCoordinator. Most state streams and navigation
 * events pass straight through from the coordinator, while shuffle results and tooltip show/hide
 * events are pushed into serialized subjects owned here. init and openInitialScreen each do their
 * work once per instance, guarded by atomic flags. The shuffle and tooltip actions read the
 * coordinator synchronously with blockingFirst and schedule delayed emissions on the Android main
 * thread. The subjects are PublishSubjects, so an observer only receives events emitted after it
 * subscribes.
 */
package com.oblatro.lines.onboarding

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.game.analyticsGameName
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.ShuffleButtonStatus
import com.oblatro.lines.game.base.ShuffleTooltip
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class OnboardingFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val onboardingCoordinator: OnboardingCoordinator,
) : ViewModel() {

    /**
     * Becomes true only when the delayed WANT_ANOTHER_GAME tooltip is actually emitted; once it is
     * true, showShuffleTooltip no longer schedules that tooltip.
     */
    private var wantGameShown: Boolean = false

    fun init() {
        // getAndSet returns the previous value, so only the first call reaches
        // onboardingCoordinator.init; later calls from any thread return at once.
        if (initCalled.getAndSet(true)) return
        onboardingCoordinator.init()
    }

    /**
     * Although declared below init, this is initialized in the constructor, so it exists before
     * init can be called.
     */
    private val initCalled: AtomicBoolean = AtomicBoolean(false)
    private val openInitialScreenCalled: AtomicBoolean = AtomicBoolean(false)

    //presentation properties
    private val onOpenIntroSubject = PublishSubject.create<Unit>().toSerialized()

    /**
     * toSerialized orders onNext calls that may come from different threads, such as the
     * main-thread delayed callbacks and direct action calls.
     */
    private val onShuffleRequestResultSubject: Subject<Boolean> =
        PublishSubject.create<Boolean>().toSerialized()

    private val onShowShuffleTooltipSubject: Subject<ShuffleTooltip> =
        PublishSubject.create<ShuffleTooltip>().toSerialized()

    private val onHideShuffleTooltipSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    //presentation models
    val currentGameDescriptionObservable: Observable<GameDescription>
        get() = onboardingCoordinator.currentGameDescriptionObservable

    val shuffleButtonStatusObservable: Observable<ShuffleButtonStatus>
        get() = onboardingCoordinator.shuffleButtonStatusObservable

    val startGameButtonEnabledObservable: Observable<Boolean>
        get() = onboardingCoordinator.startGameButtonEnabledObservable

    val onShuffleRequestResultObservable: Observable<Boolean>
        get() = onShuffleRequestResultSubject

    val onShowShuffleTooltipObservable: Observable<ShuffleTooltip>
        get() = onShowShuffleTooltipSubject

    val onHideShuffleTooltipObservable: Observable<Unit>
        get() = onHideShuffleTooltipSubject

    //navigation properties
    val onOpenIntroObservable: Observable<Unit>
        get() = onOpenIntroSubject

    val onOpenGameDescriptionObservable: Observable<Unit>
        get() = onboardingCoordinator.onOpenGameDescriptionObservable

    val onOpenGameObservable: Observable<Unit>
        get() = onboardingCoordinator.onOpenGameObservable

    val onOpenGameResultObservable: Observable<Unit>
        get() = onboardingCoordinator.onOpenGameResultObservable

    //actions
    fun logGameDescriptionScreenOpen() {
        // blockingFirst blocks the calling thread until the coordinator stream emits; if the
        // stream completes without emitting, RxJava throws NoSuchElementException.
        val gameType =
            onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        analytics.log(
            "view_game_onb_info",
            "game" to gameType.analyticsGameName
        )
    }

    fun close() {
        onboardingCoordinator.close()
    }

    fun openInitialScreen() {
        // The ViewModel outlives a recreated fragment, so this flag keeps the intro navigation
        // event from being emitted a second time.
        if (openInitialScreenCalled.getAndSet(true)) return
        onOpenIntroSubject.onNext(Unit)
    }

    fun shuffleCurrentGame() {
        // The allowed/refused result is emitted before either tooltip event, so observers see the
        // outcome first.
        val isShuffleAllowed = onboardingCoordinator.shuffle()
        onShuffleRequestResultSubject.onNext(isShuffleAllowed)
        if (isShuffleAllowed) {
            onHideShuffleTooltipSubject.onNext(Unit)
        } else {
            // On refusal, the tooltip reports the limit as the size of the current game's shuffle
            // order.
            onShowShuffleTooltipSubject.onNext(
                ShuffleTooltip(
                    message = ShuffleTooltip.Message.MAX_SHUFFLE_LIMIT,
                    withPulse = false,
                    maxShuffleCount = onboardingCoordinator.currentGameShuffleGameOrder.size,
                )
            )
            val scheduler = AndroidSchedulers.mainThread()
            // Hides the limit tooltip 1500 ms later; this task is not held in any disposable, so
            // it runs even if no one is observing.
            scheduler.scheduleDirect(
                {
                    onHideShuffleTooltipSubject.onNext(Unit)
                },
                1500L,
                TimeUnit.MILLISECONDS
            )
        }
    }

    fun showShuffleTooltip() {
        val completedGameCount = onboardingCoordinator.completedGameCountObservable.blockingFirst()
        val shuffleButtonStatus =
            onboardingCoordinator.shuffleButtonStatusObservable.blockingFirst()
        // Example: completedGameCount 1, wantGameShown false and status not GONE schedule the
        // pulsing tooltip after 300 ms; a count of 0 or 2 schedules nothing.
        if (completedGameCount == 1 && !wantGameShown && shuffleButtonStatus != ShuffleButtonStatus.GONE) {
            val scheduler = AndroidSchedulers.mainThread()
            scheduler.scheduleDirect(
                {
                    onShowShuffleTooltipSubject.onNext(
                        ShuffleTooltip(
                            message = ShuffleTooltip.Message.WANT_ANOTHER_GAME,
                            withPulse = true,
                        )
                    )
                    // Runs on the main thread inside the delayed task, together with the emission.
                    wantGameShown = true
                },
                300L,
                TimeUnit.MILLISECONDS
            )
        }
    }

    fun startCurrentGame() {
        onboardingCoordinator.startGame()
    }
}
