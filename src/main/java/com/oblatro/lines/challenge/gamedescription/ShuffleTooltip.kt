/*
 * Carries a shuffle tooltip's message, pulse flag and shuffle limit, which defaults to zero.
 */
package com.oblatro.lines.challenge.gamedescription

class ShuffleTooltip(val message: Message, val withPulse: Boolean, val maxShuffleCount: Int = 0) {
    enum class Message {
        WANT_ANOTHER_GAME,
        MAX_SHUFFLE_LIMIT
    }
}
