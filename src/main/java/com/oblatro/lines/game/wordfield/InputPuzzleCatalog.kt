/*
 * Gson model of a puzzle catalog; the JSON "levels" array fills puzzleList with the complexity,
 * words and grid of each puzzle.
 */
package com.oblatro.lines.game.wordfield

import com.google.gson.annotations.SerializedName

data class InputPuzzleCatalog(
	@SerializedName("levels")
	val puzzleList: List<PuzzleDescription>,
) {
	data class PuzzleDescription(
		@SerializedName("complexity")
		val complexity: Long,
		@SerializedName("words")
		val wordList: List<String>,
		@SerializedName("grid")
		val grid: Grid
	) {
		/**
		 * Grid size comes from the JSON rows and cols; letters holds the grid's letters as one
		 * string.
		 */
		class Grid(
			@SerializedName("rows")
			val rowCount: Int,
			@SerializedName("cols")
			val columnCount: Int,
			@SerializedName("letters")
			val letters: String
		)
	}
}
