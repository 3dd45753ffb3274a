/*
 * Records a solved puzzle by game name and numeric puzzleId.
 */
package com.oblatro.lines.database.entities

data class SolvedPuzzleEntity(
    val game: String,
    val puzzleId: Long,
)
