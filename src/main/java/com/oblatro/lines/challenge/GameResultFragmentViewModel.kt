/*
 * Backs the challenge game-result screen. It passes through the result info from
 * ChallengeCoordinator and derives banner visibility from FeatureAccessCoordinator. It turns each
 * tap into an analytics event plus an action: a close event, a rewarded-video request for a
 * restart, or a move to the next game. logScreenOpen and openNextGame read coordinator observables
 * with blockingFirst, so those observables must already have a value when the methods are called.
 */
package com.oblatro.lines.challenge

import androidx.lifecycle.ViewModel

import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.getAnalyticsGameName

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class GameResultFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val adCoordinator: AdCoordinator,
        private val challengeCoordinator: ChallengeCoordinator,
        private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {
    /**
     * toSerialized keeps concurrent close calls from overlapping onNext. Because it is a
     * PublishSubject, observers that subscribe after close() miss that event.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val gameResultInfoObservable get() = challengeCoordinator.gameResultInfoObservable
    /**
     * The banner is visible exactly when ads are not disabled, so true from the coordinator
     * becomes false here.
     */
    val bannerVisibleObservable get() = featureAccessCoordinator.getAdsDisabledObservable().map { !it }

    fun logScreenOpen() {
        // blockingFirst stalls the calling thread until each coordinator observable emits, and
        // waits forever if one never does.
        val gameResultInfo = challengeCoordinator.gameResultInfoObservable.blockingFirst()
        // The score bucket has bounds at 800 and 1500: 799 gives "under_800", both 800 and 1500
        // give "800_1500", and 1501 gives "over_1500". The raw score is also sent as "result".
        analytics.log("view_score_challenge",
                "game" to challengeCoordinator.currentGameDescriptionObservable.blockingFirst().gameType.getAnalyticsGameName(),
                "day" to challengeCoordinator.dayNumberObservable.blockingFirst(),
                "score" to if (gameResultInfo.gameScore < 800) "under_800" else if (gameResultInfo.gameScore <= 1500) "800_1500" else "over_1500",
                "result" to gameResultInfo.gameScore,
                "reason" to when (gameResultInfo.gameEndReason) {
                    // This when is an argument value, so it must be exhaustive; a new
                    // GameEndReason constant needs its own branch here.
                    GameEndReason.TIMEOUT -> "timeout"
                    GameEndReason.ALL_LEVELS_COMPLETED -> "all_levels_completed"
                }
        )
    }

    fun close() {
        analytics.log("tap_close_score_challenge")
        onCloseSubject.onNext(Unit)
    }

    fun replayGame() {
        analytics.log("tap_replay_game_challenge")
        // Replay does not restart directly. It asks for a rewarded video tagged
        // CHALLENGE_RESTART_GAME, and the restart is left to whoever handles that reward.
        adCoordinator.requestRewardedVideo(RewardedVideoRequest(AdReward(AdReward.Type.CHALLENGE_RESTART_GAME)))
    }

    fun openNextGame() {
        val gameResultInfo = challengeCoordinator.gameResultInfoObservable.blockingFirst()
        // lastGame only picks the analytics event name; the coordinator's openNextGame is called
        // in both cases.
        if (gameResultInfo.lastGame) {
            analytics.log("tap_finish_game_challenge")
        } else {
            analytics.log("tap_next_game_challenge")
        }
        challengeCoordinator.openNextGame()
    }
}
