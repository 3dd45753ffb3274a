/*
 * Gson target for a puzzle JSON file, where the keys words, rows, cols and letters fill these
 * fields.
 */
package com.oblatro.lines.game.wordfield.engine

import com.google.gson.annotations.SerializedName

class PuzzleDescription (

    @SerializedName("words")
    val wordList: List<String>,

    @SerializedName("rows")
    val rowCount: Int,

    @SerializedName("cols")
    val columnCount: Int,

    @SerializedName("letters")
    val letterList: List<Char>
)
