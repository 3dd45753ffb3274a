/*
 * Outcome of a game purchase: bought, or too few coins.
 */
package com.oblatro.lines.featureaccess

enum class PurchaseGameResult {
    BOUGHT,
    NOT_ENOUGH_COINS
}
