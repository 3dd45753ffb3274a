/*
 * Defines nine background and rune color pairs for the sequence board, looked up by id 0 to 8, and
 * any other id falls back to the id-0 pair. Each pair is a getter, so every lookup parses the hex
 * strings and builds a new RuneColor. Because it is a data class, two lookups of the same id still
 * compare equal.
 */
package com.oblatro.lines.sequence.engine

import android.graphics.Color

data class RuneColor(val bgColor: Int, val runeColor: Int) {
    companion object {
        fun getColorById(id: Int): RuneColor = when (id) {
            0 -> color0
            1 -> color1
            2 -> color2
            3 -> color3
            4 -> color4
            5 -> color5
            6 -> color6
            7 -> color7
            8 -> color8
            else -> color0
        }

        /**
         * In every pair the rune color is a darker shade of the background.
         */
        private val color0 get() = RuneColor(Color.parseColor("#2B8E49"), Color.parseColor("#1D6032"))
        private val color1 get() = RuneColor(Color.parseColor("#197A86"), Color.parseColor("#115159"))
        private val color2 get() = RuneColor(Color.parseColor("#0D5F91"), Color.parseColor("#094062"))
        private val color3 get() = RuneColor(Color.parseColor("#124893"), Color.parseColor("#0C3061"))
        private val color4 get() = RuneColor(Color.parseColor("#5B3BAC"), Color.parseColor("#3C2771"))
        private val color5 get() = RuneColor(Color.parseColor("#671580"), Color.parseColor("#450E56"))
        private val color6 get() = RuneColor(Color.parseColor("#8D1255"), Color.parseColor("#5F0C3A"))
        private val color7 get() = RuneColor(Color.parseColor("#971342"), Color.parseColor("#640D2C"))
        private val color8 get() = RuneColor(Color.parseColor("#BC6514"), Color.parseColor("#7F440E"))
    }
}
