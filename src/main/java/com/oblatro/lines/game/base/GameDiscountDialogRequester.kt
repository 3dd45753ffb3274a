/*
 * Requests a discount dialog from a source game and level, returning a Boolean outcome.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.GameType

interface GameDiscountDialogRequester {
    fun requestGameDiscountDialog(sourceGameType: GameType, sourceGameLevelId: Long): Boolean
}
