/*
 * Describes a grid of slabs with a pair count; positions number the cells row by row.
 */
package com.oblatro.lines.equivalent.engine.puzzle

data class BoardAsset(
    val width: Int = 0,
    val height: Int = 0,
    val equivalentSlabs: List<EquivalentSlab> = listOf(),
    val slabPositions: List<Int> = listOf(),
    val pairsCount: Int = 0,
) {
    val slabsCount: Int get() = width * height

    /**
     * Row-major: with width 4, pos 9 gives x 1, y 2; width must be above zero.
     */
    fun getXY(pos: Int): Pair<Int, Int> {
        val x = pos % width
        val y = pos / width
        return Pair(x, y)
    }
}
