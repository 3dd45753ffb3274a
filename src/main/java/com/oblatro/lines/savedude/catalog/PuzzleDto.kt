/*
 * Gson-parsed catalog puzzle pairing a puzzle id with its message text.
 */
package com.oblatro.lines.savedude.catalog

import com.google.gson.annotations.SerializedName

data class PuzzleDto(
	@SerializedName("id") val id: Long,
	@SerializedName("message") val message: String
)
