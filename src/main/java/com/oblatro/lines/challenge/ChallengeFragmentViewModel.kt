/*
 * Connects a challenge screen to the challenge coordinator and the ad coordinator. User actions
 * come in through the public methods. Navigation events go out as observables, either relayed from
 * the coordinator or pushed into private serialized PublishSubjects. Because those subjects do not
 * replay, the view must subscribe before the events it needs fire. Every analytics event reads the
 * current game config and day number with blockingFirst. Shuffle and start are ignored while the
 * coordinator reports a shuffle in progress.
 */
package com.oblatro.lines.challenge

import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.game.base.GameDescription
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ChallengeFragmentViewModel @Inject constructor(
        private val challengeCoordinator: ChallengeCoordinator,
        private val adCoordinator: AdCoordinator,
        private val analytics: Analytics
) : ViewModel() {
    private val onOpenGameplayPauseDialogSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenCloseChallengeDialogSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * getAndSet in openInitialScreen flips this flag atomically, so even concurrent callers let
     * only one start through.
     */
    private val openInitialScreenCalled = AtomicBoolean(false);
    private val onShuffleRequestResultSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    val currentGameDescriptionObservable: Observable<GameDescription>
        get() = challengeCoordinator.currentGameDescriptionObservable

    val gameListAlteredObservable get() = challengeCoordinator.gameListAlteredObservable

    val onOpenGameplayPauseDialogObservable: Observable<Unit> get() = onOpenGameplayPauseDialogSubject

    val onOpenCloseChallengeDialogObservable: Observable<Unit> get() = onOpenCloseChallengeDialogSubject

    /**
     * Merges explicit close requests with the coordinator's home event. The getter builds a new
     * chain on each access, and doOnNext runs per subscriber, so onChallengeClosed fires once per
     * subscriber per event.
     */
    val onCloseObservable: Observable<Unit>
        get() = Observable.merge(
                onCloseSubject,
                challengeCoordinator.onOpenHomeObservable
        ).doOnNext {
            challengeCoordinator.onChallengeClosed()
        }

    /**
     * The coordinator opens home once the day is complete, so the next day unlocks from then on.
     */
    val onDayCompleteObservable: Observable<Unit>
        get() = challengeCoordinator.onOpenHomeObservable

    val onOpenGameDescriptionObservable: Observable<Unit>
        get() = challengeCoordinator.onOpenGameDescriptionObservable

    val onOpenGameObservable: Observable<Unit>
        get() = challengeCoordinator.onOpenGameObservable

    val onOpenGameResultObservable: Observable<Unit>
        get() = challengeCoordinator.onOpenGameResultObservable

    /**
     * Only logs and asks the view for the close-confirmation dialog. Closing itself goes through
     * onCloseSubject, which close and confirmCloseChallenge feed.
     */
    fun closeGameDescription() {
        logCloseGameDescription()
        onOpenCloseChallengeDialogSubject.onNext(Unit)
    }

    private fun logCloseGameDescription() {
        analytics.log(
                "tap_close_game_challenge_info",
                getGameAnalyticsProperty(),
                getDayNumberAnalyticsProperty()
        )
    }

    fun closeGameplayScreen() {
        onOpenGameplayPauseDialogSubject.onNext(Unit)
    }

    fun closeGameResultScreen() {
        onOpenCloseChallengeDialogSubject.onNext(Unit)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun confirmCloseChallenge() {
        onCloseSubject.onNext(Unit)
    }

    fun openInitialScreen(gameType: GameType?) {
        // The initial screen is only opened once per view model
        if(openInitialScreenCalled.getAndSet(true)){
            return
        }
        // A null type starts the challenge from its first game.
        if (gameType == null) {
            challengeCoordinator.startChallengeAtFirstGame()
        } else {
            challengeCoordinator.startChallengeAtSelectedGame(gameType)
        }
    }

    /**
     * Emits true as soon as a shuffle tap is accepted; this class never emits false.
     */
    val onShuffleRequestResultObservable: Observable<Boolean> get() = onShuffleRequestResultSubject

    fun shuffleCurrentGame() {
        if (challengeCoordinator.isShuffleInProgress) {
            return
        }

        val childToParentDistanceMillis = 500L
        // Acceptance is signalled at once, while the log and the rewarded-video request follow 500
        // ms later on the main thread.
        onShuffleRequestResultSubject.onNext(true)
        // Request the rewarded video after a short delay on the main thread
        AndroidSchedulers.mainThread().scheduleDirect(
                {
                    logShuffleCurrentGame()
                    adCoordinator.requestRewardedVideo(
                            RewardedVideoRequest(AdReward(AdReward.Type.CHALLENGE_SHUFFLE_GAMES))
                    )
                },
                childToParentDistanceMillis,
                TimeUnit.MILLISECONDS
        )
    }

    private fun logShuffleCurrentGame() {
        analytics.log(
                "tap_shuffle_game_challenge_info",
                getGameAnalyticsProperty(),
                getDayNumberAnalyticsProperty()
        )
    }

    fun startCurrentGame() {
        if (challengeCoordinator.isShuffleInProgress) {
            return
        }

        // Logging runs before the coordinator call, so the game and day read for the event are
        // those current at the tap.
        logStartCurrentGame()
        challengeCoordinator.startCurrentGame()
    }

    private fun logStartCurrentGame() {
        analytics.log(
                "tap_start_game_challenge_info",
                getGameAnalyticsProperty(),
                getDayNumberAnalyticsProperty()
        )
    }

    fun logGameDescriptionScreenOpen() {
        analytics.log(
                "view_game_challenge_info",
                getGameAnalyticsProperty(),
                getDayNumberAnalyticsProperty()
        )
    }

    /**
     * Blocks the calling thread until currentGameConfigObservable yields a value, then casts it to
     * ChallengeConfig.Game. Any other config type throws ClassCastException, so this may only run
     * while a game config is current. Produces a pair of "game" and the analytics name of that
     * game's type.
     */
    private fun getGameAnalyticsProperty() = "game" to
            challengeCoordinator.currentGameConfigObservable.blockingFirst()
                    .let {
                        with(it as ChallengeConfig.Game) {
                            getAnalyticsGameName(gameType)
                        }
                    }

    /**
     * Likewise blocks for the first day number and pairs it with the "day" key.
     */
    private fun getDayNumberAnalyticsProperty() = "day" to challengeCoordinator.dayNumberObservable.blockingFirst()
}
