/*
 * Gson-mapped onboarding setup: each game name maps to its puzzle ids and a timeout in seconds,
 * with the game order and a nested shuffle_game_order list.
 */
package com.oblatro.lines.onboarding.challenge

import com.google.gson.annotations.SerializedName

class OnboardingConfig(
    @SerializedName("game_configs")
    val gameConfigByNameMap: Map<String, GameConfig>,
    @SerializedName("game_order")
    val gameList: List<String>,
    @SerializedName("shuffle_game_order")
    val shuffleGameList: List<List<String>>
) {
    class GameConfig(
        @SerializedName("sublevel_ids")
        val puzzleIdList: List<Long>,
        @SerializedName("timeout")
        val puzzleTimeoutSeconds: Long
    )
}
