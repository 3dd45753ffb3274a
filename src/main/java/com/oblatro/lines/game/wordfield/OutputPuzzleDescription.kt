/*
 * Gson model of one puzzle: the words to find, the grid's row and column counts, and its letters.
 */
package com.oblatro.lines.game.wordfield

import com.google.gson.annotations.SerializedName

/**
 * The rows and cols keys map to rowCount and columnCount.
 */
internal class OutputPuzzleDescription(@SerializedName("words") val wordList: List<String>,
                                       @SerializedName("rows") val rowCount: Int,
                                       @SerializedName("cols") val columnCount: Int,
                                       @SerializedName("letters") val letterList: List<Char>)
