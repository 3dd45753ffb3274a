/*
 * Describes what a watched ad grants: a reward Type plus optional coin counts and game type, which
 * default to zero and null.
 */
package com.oblatro.lines.ads

import com.oblatro.lines.game.GameType

data class AdReward(
    val type: Type,
    val coinsCount: Int = 0,
    val gameType: GameType? = null,
    val preMultiplyCoinsCount: Int = 0
) {

    /**
     * The string-keyed games name their rewards by the Type constant's name.
     */
    constructor(type: String) : this(Type.valueOf(type))

    /**
     * The String constructor needs an exact constant name; any other name makes valueOf throw
     * IllegalArgumentException.
     */
    enum class Type {
        COINS,
        CHALLENGE_RESTART_GAME,
        CHALLENGE_REPLAY_GAME,
        CHALLENGE_SHUFFLE_GAMES,
        DAILY_REWARD,
        MULTIPLY_COINS_REWARD,
        UNLOCK_PREMIUM_LEVEL,
        SHOW_HINT,
        UNLOCK_FLASK
    }
}
