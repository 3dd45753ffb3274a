/*
 * Holds a grid's size, its rows of sectors, and the last touched sector location.
 */
package com.oblatro.lines.game.spacecleaner.engine

class PuzzleData(
    val rowCount: Int = 0,
    val columnCount: Int = 0,
    val sectors: List<List<Sector>>
) {
    class Wrapper(var data: PuzzleData? = null)

    var prevTouchedSectorLocation: Location? = null
}
