/*
 * Room table of unlocked puzzles; the puzzle id key keeps out duplicates.
 */
package com.oblatro.lines.drawingcalculation.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_puzzle")
data class UnlockedPuzzleEntity(
    /**
     * PK
     */
    @PrimaryKey
    val puzzleId: Long
)
