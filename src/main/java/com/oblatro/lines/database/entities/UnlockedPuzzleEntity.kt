/*
 * Records an unlocked puzzle by game name and numeric puzzleId.
 */
package com.oblatro.lines.database.entities

data class UnlockedPuzzleEntity(
    val game: String,
    val puzzleId: Long,
)
