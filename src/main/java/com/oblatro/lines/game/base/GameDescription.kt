/*
 * Static description of one game: resource ids for its display, its fact list, and whether tips
 * are supported.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.GameType

data class GameDescription(
    val gameType: GameType,
    val gameLogoResId: Int,
    val gameLogoLargeResId: Int,
    val gameLogoBackgroundColorResId: Int,
    val gameGenreResId: Int,
    val gameGenreBackgroundResId: Int,
    val gameNameResId: Int,
    val hintResId: Int,
    val factList: List<Fact>,
    val tipsSupported: Boolean
) {
    /**
     * Fact is not a data class, so equality on a GameDescription compares its facts by identity.
     */
    class Fact(
        val iconResId: Int,
        val textResId: Int
    )
}
