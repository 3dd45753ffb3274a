/*
 * Builds a fixed three-by-three layout whose runes take the given positions in order. Each rune
 * gets a random rune id and a random color scheme. Ids and schemes are drawn without replacement
 * from two pools of nine, so no two runes on one layout share either.
 */
package com.oblatro.lines.game.sequence.engine

import android.graphics.Color
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BoardLayoutGenerator @Inject constructor() {
    private class RuneColorScheme(val backgroundColor: Int, val runeColor: Int)

    /**
     * Expects at most nine positions: a tenth would call random() on an emptied pool, which throws
     * NoSuchElementException.
     */
    fun create(runesPositionList: List<Int>): BoardLayout {
        val runeIdSet = RUNE_ID_LIST.toMutableList()
        val runeColorSchemeSet = RUNE_COLOR_SCHEME_ID_LIST.toMutableList()

        // Each rune gets a distinct id and a distinct color scheme
        val runeList = runesPositionList.map { position ->
            val runeId = runeIdSet.random()
            // Removing the drawn id stops later runes from reusing it. The toMutableList copy
            // above leaves the shared constant list unchanged.
            runeIdSet.remove(runeId)

            val colorSchemeId = runeColorSchemeSet.random()
            runeColorSchemeSet.remove(colorSchemeId)
            // Every id in the scheme pool has an entry in this map, so the lookup never returns
            // null.
            val colorScheme = RUNE_COLOR_SCHEME_BY_ID_MAP[colorSchemeId]!!

            Rune(
                id = runeId,
                position = position,
                runeColor = colorScheme.runeColor,
                backgroundColor = colorScheme.backgroundColor
            )
        }
        return BoardLayout(BOARD_COLUMN_COUNT, BOARD_ROW_COUNT, runeList)
    }

    companion object {
        private const val BOARD_COLUMN_COUNT = 3
        private const val BOARD_ROW_COUNT = 3

        /**
         * Rune ids 0 to 8 match the ids RuneDrawableProvider can turn into drawables.
         */
        private val RUNE_ID_LIST = (0..8).toList()
        private val RUNE_COLOR_SCHEME_ID_LIST = (0..8).toList()
        private val RUNE_COLOR_SCHEME_BY_ID_MAP = buildMap {
            put(0, RuneColorScheme(backgroundColor = Color.parseColor("#2B8E49"), runeColor = Color.parseColor("#1D6032")))
            put(1, RuneColorScheme(backgroundColor = Color.parseColor("#197A86"), runeColor = Color.parseColor("#115159")))
            put(2, RuneColorScheme(backgroundColor = Color.parseColor("#0D5F91"), runeColor = Color.parseColor("#094062")))
            put(3, RuneColorScheme(backgroundColor = Color.parseColor("#124893"), runeColor = Color.parseColor("#0C3061")))
            put(4, RuneColorScheme(backgroundColor = Color.parseColor("#5B3BAC"), runeColor = Color.parseColor("#3C2771")))
            put(5, RuneColorScheme(backgroundColor = Color.parseColor("#671580"), runeColor = Color.parseColor("#450E56")))
            put(6, RuneColorScheme(backgroundColor = Color.parseColor("#8D1255"), runeColor = Color.parseColor("#5F0C3A")))
            put(7, RuneColorScheme(backgroundColor = Color.parseColor("#971342"), runeColor = Color.parseColor("#640D2C")))
            put(8, RuneColorScheme(backgroundColor = Color.parseColor("#BC6514"), runeColor = Color.parseColor("#7F440E")))
        }
    }
}
