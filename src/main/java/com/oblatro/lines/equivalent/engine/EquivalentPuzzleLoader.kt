/*
 * Builds a randomized board from a level by drawing slabs from its groups until there is one slab
 * per position. The first pairsCount draws each add two distinct slabs from one group, and every
 * later draw adds a single slab. Each drawn group is removed from the candidates, and the result
 * is shuffled into a BoardAsset.
 */
package com.oblatro.lines.equivalent.engine

import com.oblatro.lines.equivalent.engine.puzzle.BoardAsset
import com.oblatro.lines.equivalent.engine.puzzle.EquivalentSlab
import com.oblatro.lines.equivalent.level.LevelDto

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EquivalentPuzzleLoader @Inject constructor(
    private val equivalentSlabProvider: EquivalentSlabProvider
) {

    fun loadPuzzle(level: LevelDto): BoardAsset {
        val numberOfPairs = level.pairsCount
        val slabsPositions = level.slabsPositions

        val possibleGroups = level.groups.toMutableList()
        val listOfSlabs = mutableListOf<EquivalentSlab>()

        var relatedSlabs = 0
        // Example: 9 positions and 3 pairs give three paired draws (6 slabs), then three single
        // draws (9 slabs), consuming six candidates; random() throws if the candidates run out
        // first.
        while (listOfSlabs.size != slabsPositions.size) {
            val currentGroup = possibleGroups.random()

            if (relatedSlabs < numberOfPairs) {
                val first = equivalentSlabProvider.getSlabByGroup(currentGroup)
                var second = equivalentSlabProvider.getSlabByGroup(currentGroup)

                // Pick a second slab of the same group that differs from the first one
                while (first?.slabId == second?.slabId) {
                    second = equivalentSlabProvider.getSlabByGroup(currentGroup)
                }

                if (first != null) listOfSlabs.add(first)
                if (second != null) listOfSlabs.add(second)

                relatedSlabs++
            } else {
                val unrelatedSlab = equivalentSlabProvider.getSlabByGroup(currentGroup)
                if (unrelatedSlab != null) listOfSlabs.add(unrelatedSlab)
            }

            possibleGroups.remove(currentGroup)
        }

        // Shuffling breaks the pair-by-pair order in which the slabs were added.
        return BoardAsset(3, 3, listOfSlabs.shuffled(), slabsPositions, numberOfPairs)
    }
}
