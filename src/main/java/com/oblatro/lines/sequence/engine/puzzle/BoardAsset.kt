/*
 * Grid of runes loaded from an asset, sized in whole cells.
 */
package com.oblatro.lines.sequence.engine.puzzle

// board from asset
data class BoardAsset(
    val width: Int = 0, val height: Int = 0,
    val runes: List<Rune> = listOf()
) {
    val slabsCount get() = width * height
    /**
     * Row-major index: width 4 maps pos 6 to (2, 1); width 0 throws ArithmeticException.
     */
    fun getXY(pos: Int) = Pair(pos % width, pos / width)
}
