/*
 * Kinds of home-screen sections; the first four have no game list and the rest are game
 * categories.
 */
package com.oblatro.lines.ui.games

enum class GameLibraryCategoryType {

    COINS_BALANCE,
    BANNER_CHALLENGE,
    BANNER_GAME_OF_THE_DAY,
    BANNER_SUBSCRIPTION,
    MOST_POPULAR,
    ALL_GAMES,
    MEMORY,
    LOGIC,
    LANGUAGE,
    PROBLEM_SOLVING,
    MATH,
    FOCUS,
    MUSIC,
    MULTI_TASKING
}
