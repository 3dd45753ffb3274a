/*
 * Pairs a puzzle id with its message text, as Gson reads them from JSON.
 */
package com.oblatro.lines.game.savedude.catalog

import com.google.gson.annotations.SerializedName

data class SaveDudePuzzleDescription(
    @SerializedName("id") val id: Long,
    @SerializedName("message") val message: String
)
