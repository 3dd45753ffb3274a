/*
 * Feedback moods passed to selectFeedbackEmoji, logged as bad, good or super.
 */
package com.oblatro.lines.onboarding.challenge

enum class FeedbackEmojiType {
    ANGRY,

    NEUTRAL,

    HAPPY,
}
