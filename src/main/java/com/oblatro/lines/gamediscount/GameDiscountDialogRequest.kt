/*
 * Carries the source game and level id that open a discount dialog.
 */
package com.oblatro.lines.gamediscount

import com.oblatro.lines.game.GameType

data class GameDiscountDialogRequest(
        val sourceGameType: GameType,
        val sourceGameLevelId: Long
)
