/*
 * Wraps the JSON "words" array; despite the name it is a List, so duplicates and order survive
 * parsing.
 */
package com.oblatro.lines.game.wordcircle

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class OutputWordCatalog(
        @SerializedName("words") val wordSet: List<String>
)
