/*
 * Gson shape of the word list, read from the JSON key "words".
 */
package com.oblatro.lines.game.wordcircle.engine

import com.google.gson.annotations.SerializedName

class WordCatalog(
    @SerializedName("words") val wordList: List<String>
)
