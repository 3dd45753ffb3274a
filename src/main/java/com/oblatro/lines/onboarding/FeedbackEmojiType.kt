/*
 * Feedback moods a user can pick, from angry to happy.
 */
package com.oblatro.lines.onboarding

enum class FeedbackEmojiType {
    ANGRY, NEUTRAL,HAPPY
}
