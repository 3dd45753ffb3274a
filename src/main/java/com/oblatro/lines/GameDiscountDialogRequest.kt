/*
 * Carries the source game and level a discount dialog opens from.
 */
package com.oblatro.lines

data class GameDiscountDialogRequest(
    val sourceGameType: GameType,
    val sourceGameLevelId: Long
)
