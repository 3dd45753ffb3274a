/*
 * Tells offers made from the library apart from suggestions made during play.
 */
package com.oblatro.lines.game.purchase

enum class PurchaseGameMode {
    LIBRARY,
    IN_GAME
}
