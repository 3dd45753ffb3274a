/*
 * Backs an onboarding game result screen by exposing the coordinator's challenge progress and
 * per-game reward, logging analytics for opening, proceeding and feedback, and holding the chosen
 * feedback emoji. Logging methods get the current game type, and sometimes the result, with
 * blockingFirst, so those coordinator observables must emit or the call blocks. The selected emoji
 * sits in a subject starting absent that replays its latest value.
 */
package com.oblatro.lines.onboarding

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.game.analyticsGameName
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class GameResultFragmentViewModel @Inject constructor(
        private val onboardingCoordinator: OnboardingCoordinator,
        private val analytics: Analytics
) : ViewModel() {

    /**
     * Serialized so onNext calls from several threads are delivered one at a time; the absent
     * default means new subscribers see no selection until selectFeedbackEmoji runs.
     */
    private val selectedEmojiSubject: Subject<Optional<FeedbackEmojiType>> = BehaviorSubject.createDefault<Optional<FeedbackEmojiType>>(Optional.absent()).toSerialized()

    val challengeProgressObservable: Observable<OnboardingProgress> get() {
        return onboardingCoordinator.challengeProgressObservable
    }

    val selectedEmojiObservable: Observable<Optional<FeedbackEmojiType>> get() {
        return selectedEmojiSubject
    }

    fun getPerGameReward(): Int {
        return onboardingCoordinator.perGameReward
    }

    fun logScreenOpen() {
        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        val gameResult = onboardingCoordinator.gameResultObservable.blockingFirst()
        analytics.log(
            "view_game_onb_result",
            "game" to gameType.analyticsGameName,
            "success_levels" to gameResult.successPuzzleCount,
            "time" to gameResult.timeSeconds
        )
    }

    fun proceed() {
        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        // The Boolean from startNextGame picks the event: true logs a start tap, false a close
        // tap. The game type was read before this call, so anything startNextGame changes does not
        // alter the logged name.
        if (onboardingCoordinator.startNextGame()) {
            analytics.log(
                "tap_start_game_onb_result",
                "game" to gameType.analyticsGameName
            )
        } else {
            analytics.log(
                "tap_close_game_onb_result",
                "game" to gameType.analyticsGameName
            )
        }
    }

    fun selectFeedbackEmoji(emoji: FeedbackEmojiType) {
        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        val gameResult = onboardingCoordinator.gameResultObservable.blockingFirst()

        analytics.log(
            "tap_feedback_game_onb_result",
            "game" to gameType.analyticsGameName,
            "feedback" to when (emoji) {
                FeedbackEmojiType.ANGRY -> "bad"
                FeedbackEmojiType.NEUTRAL -> "good"
                FeedbackEmojiType.HAPPY -> "super"
            },
            "game_passed" to when (gameResult.reason) {
                GameCompletedReason.CLAIM_PRIZE -> "claim prize"
                GameCompletedReason.TIMEOUT -> "timeout"
                GameCompletedReason.SUCCESS -> "success"
            }
        )

        // Emitted after the log call; for example, HAPPY is logged as "super" and then pushed to
        // subscribers as Optional.of(HAPPY).
        selectedEmojiSubject.onNext(Optional.of(emoji))
    }
}
