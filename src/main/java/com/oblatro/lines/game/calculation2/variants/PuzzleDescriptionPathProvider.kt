/*
 * Maps a puzzle id to its asset path, e.g. 42 gives calculation2/puzzles/42.json.
 */
package com.oblatro.lines.game.calculation2.variants

import javax.inject.Inject

class PuzzleDescriptionPathProvider @Inject constructor() {

    fun get(puzzleId: Long): String =
            "calculation2/puzzles/$puzzleId.json"
}
