/*
 * Outcome of a game purchase; the view model treats only NOT_ENOUGH_COINS as failure.
 */
package com.oblatro.lines

enum class PurchaseGameResult {
    BOUGHT,
    NOT_ENOUGH_COINS
}
