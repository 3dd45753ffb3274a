/*
 * Lists the stages of a challenge, from intro through to outcome.
 */
package com.oblatro.lines.challenge

enum class ChallengeStatus {
    INTRO,
    IN_PROGRESS,
    SUCCESS,
    FAILURE
}
