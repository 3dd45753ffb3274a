/*
 * Describes a shuffle tooltip: message, pulse flag and shuffle limit.
 */
package com.oblatro.lines.game.base

class ShuffleTooltip(
        val message: Message,
        val withPulse: Boolean,
        val maxShuffleCount: Int = 0
) {
    enum class Message { WANT_ANOTHER_GAME, MAX_SHUFFLE_LIMIT }
}
