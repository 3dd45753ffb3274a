/*
 * Holds a puzzle's size and flasks, unlocked flask ids and an alpha value; Wrapper holds one
 * nullably.
 */
package com.oblatro.lines.game.chemicalsort.engine

class PuzzleData(
    val width: Float,
    val height: Float,
    val flasks: List<Flask>) {
    val unlockedFlaskId = mutableListOf<Int>()
    var alpha = 1f

    class Wrapper(var data: PuzzleData? = null)
}
