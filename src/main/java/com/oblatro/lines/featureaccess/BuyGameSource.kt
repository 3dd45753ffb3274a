/*
 * Lists the three places from which buying a game can start.
 */
package com.oblatro.lines.featureaccess

enum class BuyGameSource {
    GAME_LOCKED_POPUP,
    SALE_BOTTOM_SHEET,
    SUGGESTION_BOTTOM_SHEET
}
