/*
 * Holds the letters of a grid of the given size, along with mutable selection state. Each letter
 * tracks its colour, its scale and the indices of the selection lines passing through it. The grid
 * also keeps the list of drawn selection lines, each with its endpoints and colour. A fixed
 * palette of eleven colours supplies the selection line colours, chosen by index.
 */
package com.oblatro.lines.game.wordfield.engine

import android.graphics.Color

class LetterGrid(
    val rowCount: Int,
    val columnCount: Int,
    val letterList: List<Letter>
) {

    companion object {

        val DEFAULT_LETTER_COLOR = Color.parseColor("#121225")
        val SELECTED_LETTER_COLOR = Color.WHITE

        private val SELECTION_LINE_0_COLOR = Color.parseColor("#F18E3C")
        private val SELECTION_LINE_1_COLOR = Color.parseColor("#4EA7FF")
        private val SELECTION_LINE_2_COLOR = Color.parseColor("#65DA6A")
        private val SELECTION_LINE_3_COLOR = Color.parseColor("#9E47F4")
        private val SELECTION_LINE_4_COLOR = Color.parseColor("#FF5271")
        private val SELECTION_LINE_5_COLOR = Color.parseColor("#E7C42B")
        private val SELECTION_LINE_6_COLOR = Color.parseColor("#E250B1")
        private val SELECTION_LINE_7_COLOR = Color.parseColor("#C4E450")
        private val SELECTION_LINE_8_COLOR = Color.parseColor("#34E7DD")
        private val SELECTION_LINE_9_COLOR = Color.parseColor("#E559FE")
        private val SELECTION_LINE_10_COLOR = Color.parseColor("#909BFF")

        /**
         * Indices 0 to 10 map to their own colour. Any other index, including a negative one,
         * falls back to the index-10 colour.
         */
        fun getSelectionLineColor(selectionLineIndex: Int) = when (selectionLineIndex) {
            0 -> SELECTION_LINE_0_COLOR
            1 -> SELECTION_LINE_1_COLOR
            2 -> SELECTION_LINE_2_COLOR
            3 -> SELECTION_LINE_3_COLOR
            4 -> SELECTION_LINE_4_COLOR
            5 -> SELECTION_LINE_5_COLOR
            6 -> SELECTION_LINE_6_COLOR
            7 -> SELECTION_LINE_7_COLOR
            8 -> SELECTION_LINE_8_COLOR
            9 -> SELECTION_LINE_9_COLOR
            10 -> SELECTION_LINE_10_COLOR
            else -> SELECTION_LINE_10_COLOR
        }
    }

    class Letter(
        val value: String
    ) {

        var color = DEFAULT_LETTER_COLOR
        var scale = 1f
        /**
         * Because this is a set, adding the same line index twice records it only once.
         */
        val selectionLineIndexSet = mutableSetOf<Int>()
    }

    class SelectionLine(
        val startRow: Int,
        val startColumn: Int,
        val endRow: Int,
        val endColumn: Int,
        val color: Int
    )

    val selectionLineList = mutableListOf<SelectionLine>()

    var selectionActive = false
    /**
     * Starts at the first palette colour.
     */
    var nextSelectionLineColor = LetterGrid.getSelectionLineColor(0)
}
