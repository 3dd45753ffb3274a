/*
 * Carries where a request to open the coin shop came from and for which game type; either value
 * may be null.
 */
package com.oblatro.lines.purchase

import com.oblatro.lines.game.GameType

data class OpenCoinShopDialogRequest(
        val origin: Origin?,
        val gameType: GameType?,
) {
    enum class Origin {
        LIBRARY_COINS_BALANCE,
        LOCKED_POPUP,
        TIP,
        SKIP_PUZZLE,
    }
}
