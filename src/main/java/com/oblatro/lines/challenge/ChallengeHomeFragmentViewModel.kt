/*
 * Turns challenge, coin and statistic streams into UI state for the challenge home screen, and
 * sends user taps to analytics, rewarded-video requests or start events. startButtonInfoObservable
 * and cardListObservable build a new combineLatest chain on each access, so they emit only after
 * every source stream has emitted at least once. The tap handlers read the current day and unlock
 * state with blockingFirst, so they block the calling thread until those streams have a value.
 * Start requests go out through one serialized subject, where an absent GameType means starting at
 * the first game.
 */
package com.oblatro.lines.challenge

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.game.base.GameDescriptionProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import org.joda.time.DateTime

class ChallengeHomeFragmentViewModel @Inject constructor(
    private val challengeCoordinator: ChallengeCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameDescriptionProvider: GameDescriptionProvider,
    private val userStatisticProvider: UserStatisticProvider,
    private val adCoordinator: AdCoordinator,
    private val analytics: Analytics
) : ViewModel() {

    class StartButtonInfo(
        val dayNumber: Int,
        val unlockDateTime: DateTime? = null
    )

    /**
     * toSerialized lets onNext be called from several threads. A PublishSubject gives subscribers
     * only events sent after they subscribe, so a start request made before the screen subscribes
     * is not delivered.
     */
    private val onStartChallengeSubject: Subject<Optional<GameType>> =
        PublishSubject.create<Optional<GameType>>().toSerialized()
    val onStartChallengeObservable: Observable<Optional<GameType>>
        get() = onStartChallengeSubject

    /**
     * Example: day 3 with an absent unlock time emits StartButtonInfo(3, null).
     */
    val startButtonInfoObservable: Observable<StartButtonInfo>
        get() = Observable.combineLatest(
            challengeCoordinator.dayNumberObservable,
            challengeCoordinator.unlockDateTimeObservable,
            BiFunction { day, unlockDateTime ->
                StartButtonInfo(
                    day,
                    unlockDateTime.orNull()
                )
            }
        )

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.coinCountObservable

    val cardListObservable: Observable<List<ChallengeHomeCard>>
        get() = Observable.combineLatest(
            challengeCoordinator.gameListObservable,
            challengeCoordinator.gameListAlteredObservable,
            challengeCoordinator.scoreListObservable,
            challengeCoordinator.prevScoreListObservable,
            challengeCoordinator.unlockDateTimeObservable,
            Function5 { gameList: List<GameType>,
                        gameListAltered: Boolean,
                        scoreList: List<Int>,
                        prevScoreList: List<Int>,
                        unlockDateTimeOptional: Optional<DateTime> ->

                mutableListOf<ChallengeHomeCard>().apply {
                    // The card order is one header, then HeaderTodayGames, then an optional
                    // Shuffle card, then one Game card per entry in gameList order.
                    when {
                        // The intro header is shown only when both the current and previous score
                        // lists are empty.
                        scoreList.isEmpty() && prevScoreList.isEmpty() ->
                            add(ChallengeHomeCard.HeaderIntro())
                        else -> {
                            // toMutableList copies the provider's list, so the insert below does
                            // not change the provider's own list.
                            val statisticList = userStatisticProvider.userStatisticList.toMutableList()
                            if (prevScoreList.isNotEmpty()) {
                                // The player's previous-score entry goes at index 0, ahead of the
                                // provider's statistics.
                                statisticList.add(0, UserStatistic.createPlayerUserStatistic(prevScoreList))
                            }
                            add(
                                ChallengeHomeCard.HeaderStatistic(
                                    ChallengeStatistic(scoreList, statisticList.toList())
                                )
                            )
                        }
                    }

                    add(ChallengeHomeCard.HeaderTodayGames())
                    // The Shuffle card is offered only while the game list has not been altered.
                    if (!gameListAltered)
                        add(ChallengeHomeCard.Shuffle())

                    gameList.forEach {
                        // The flag is true when an unlock time is present, which is the same check
                        // startChallengeAtSelectedGame uses for canReplay.
                        add(ChallengeHomeCard.Game(gameDescriptionProvider[it], unlockDateTimeOptional.isPresent))
                    }
                }
            }
        )

    fun logScreenOpen() {
        analytics.log(
            "view_challenge_home",
            "day" to challengeCoordinator.dayNumberObservable.blockingFirst()
        )
    }

    fun shuffleGames() {
        analytics.log(
            "tap_shuffle_games_challenge",
            "day" to challengeCoordinator.dayNumberObservable.blockingFirst()
        )

        // No shuffle happens here; only a rewarded video is requested, carrying the
        // CHALLENGE_SHUFFLE_GAMES reward.
        adCoordinator.requestRewardedVideo(RewardedVideoRequest(AdReward(AdReward.Type.CHALLENGE_SHUFFLE_GAMES)))
    }

    fun startChallengeAtFirstGame() {
        analytics.log(
            "tap_start_challenge",
            "day" to challengeCoordinator.dayNumberObservable.blockingFirst()
        )

        onStartChallengeSubject.onNext(Optional.absent())
    }

    fun startChallengeAtSelectedGame(gameType: GameType) {
        // A present unlock time marks the tap as a replay.
        val canReplay = challengeCoordinator.unlockDateTimeObservable.blockingFirst().isPresent

        analytics.log(
            "tap_game_challenge",
            "game" to gameType.getAnalyticsGameName(),
            "day" to challengeCoordinator.dayNumberObservable.blockingFirst(),
            "replay" to canReplay
        )

        // A replay must go through a rewarded video that carries the game type. Otherwise the
        // start event for that game is emitted directly.
        if (canReplay) {
            adCoordinator.requestRewardedVideo(
                RewardedVideoRequest(
                    AdReward(
                        AdReward.Type.CHALLENGE_REPLAY_GAME,
                        gameType = gameType
                    )
                )
            )
        }
        else
            onStartChallengeSubject.onNext(Optional.of(gameType))

    }

    fun onUserStatisticSelected(userStatistic: UserStatistic) {
        analytics.log(
            "tap_compare_to_others_icon",
            "icon" to when (userStatistic.type) {
                UserStatistic.Type.PLAYER -> "your_record"
                UserStatistic.Type.CHILD -> "child"
                UserStatistic.Type.PROFESSOR -> "student"
                UserStatistic.Type.DEVELOPER -> "computer_man"
                UserStatistic.Type.SCIENTIST -> "scientist"
                UserStatistic.Type.WITCH -> "zombie"
            }
        )
    }
}
