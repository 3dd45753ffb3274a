/*
 * Gson-parsed list of puzzle templates, each listing its items' group ids. getPuzzle indexes this
 * list directly by id.
 */
package com.oblatro.lines.game.trueorder.engine

import com.google.gson.annotations.SerializedName

class PuzzleCatalog(
    @SerializedName("puzzles") val puzzleList: List<PuzzleTemplate>
) {

    fun getPuzzle(puzzleId: Long) = puzzleList[puzzleId.toInt()]

    class PuzzleTemplate (
        @SerializedName("items") val groupIdList: List<Int>
    )
}
