/*
 * Drives the game result screen by passing through onboarding progress and the per-game reward
 * from OnboardingCoordinator, and by holding the player's selected feedback emoji. Each action
 * reads the current game type with blockingFirst, and where needed the last GameResult, then logs
 * an analytics event tagged with that game's name. proceed asks the coordinator to start the next
 * game and logs a start or close tap depending on its answer.
 */
package com.oblatro.lines.onboarding.challenge

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.game.base.GameDescriptionProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.Optional
import javax.inject.Inject

class GameResultFragmentViewModel @Inject constructor(
        private val onboardingCoordinator: OnboardingCoordinator,
        private val analytics: Analytics,
        private val gameDescriptionProvider: GameDescriptionProvider
) : ViewModel() {
    // --- Own subjects ---
    private val selectedEmojiSubject: Subject<Optional<FeedbackEmojiType>> = BehaviorSubject.createDefault(Optional.empty<FeedbackEmojiType>()).toSerialized()


    // --- pass through and observables ---
    val challengeProgressObservable: Observable<OnboardingProgress>
        get() = onboardingCoordinator.challengeProgressObservable
    val selectedEmojiObservable: Observable<Optional<FeedbackEmojiType>> by lazy {
        selectedEmojiSubject
    }

    // --- pass through and non-observable values ---
    val perGameReward: Int
        get() = onboardingCoordinator.perGameReward

    // --- Events ---
    fun logScreenOpen() {
        val type = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        // The latest game result supplies the solved-puzzle count and the duration in seconds for
        // the log.
        val result = onboardingCoordinator.gameResultObservable.blockingFirst()
        analytics.log(
                "view_game_onb_result",
                "game" to gameDescriptionProvider.get(type).analyticsGameName,
                "success_levels" to result.successPuzzleCount,
                "time" to result.timeSeconds
        )
    }

    fun proceed() {
        // The type is captured before startNextGame, so both log branches name the game as it
        // stood when proceed was called.
        val type = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        // A true result is logged as a start tap, and false as a close tap.
        val success = onboardingCoordinator.startNextGame()
        if (success) {
            analytics.log(
                    "tap_start_game_onb_result",
                    "game" to gameDescriptionProvider.get(type).analyticsGameName
            )
        } else {
            analytics.log(
                    "tap_close_game_onb_result",
                    "game" to gameDescriptionProvider.get(type).analyticsGameName
            )
        }
    }

    fun selectFeedbackEmoji(emoji: FeedbackEmojiType) {
        val type = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        val result = onboardingCoordinator.gameResultObservable.blockingFirst()
        // The analytics labels differ from the enum names: ANGRY logs bad, NEUTRAL good and HAPPY
        // super. The completion reason is mapped to its own label below in the same way.
        val emojiString = when (emoji) {
            FeedbackEmojiType.ANGRY -> "bad"
            FeedbackEmojiType.NEUTRAL -> "good"
            FeedbackEmojiType.HAPPY -> "super"
        }
        val reasonString = when (result.reason) {
            GameCompletedReason.CLAIM_PRIZE -> "claim prize"
            GameCompletedReason.TIMEOUT -> "timeout"
            GameCompletedReason.SUCCESS -> "success"
        }
        analytics.log(
                "tap_feedback_game_onb_result",
                "game" to gameDescriptionProvider.get(type).analyticsGameName,
                "feedback" to emojiString,
                "game_passed" to reasonString
        )
        // The selection is published only after the event is logged, and the BehaviorSubject keeps
        // it for subscribers that arrive later.
        selectedEmojiSubject.onNext(Optional.of(emoji))
    }
}
