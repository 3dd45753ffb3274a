/*
 * Builds a random 3 by 3 board asset from the list of cell positions that should hold runes.
 */
package com.oblatro.lines.sequence.engine

import com.oblatro.lines.sequence.engine.puzzle.BoardAsset
import com.oblatro.lines.sequence.engine.puzzle.Rune
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SequencePuzzleLoader @Inject constructor() {

    // Each position gets a distinct random rune and a distinct random color.
    fun loadPuzzle(runesPositions: List<Int>): BoardAsset {
        val runes = mutableListOf<Rune>()
        // Only nine runes and nine colors exist, so at most nine positions fit; a tenth would call
        // random() on an empty list, which throws. Removing each pick keeps the later picks
        // distinct.
        val freePositions = mutableListOf(0, 1, 2, 3, 4, 5, 6, 7, 8)
        val freeColors = mutableListOf(0, 1, 2, 3, 4, 5, 6, 7, 8)
        runesPositions.forEach {
            val runeId = freePositions.random()
            val colorId = freeColors.random()
            runes.add(Rune(runeId, it, RuneColor.getColorById(colorId)))
            freePositions.remove(runeId)
            freeColors.remove(colorId)
        }
        return BoardAsset(3, 3, runes)
    }
}
