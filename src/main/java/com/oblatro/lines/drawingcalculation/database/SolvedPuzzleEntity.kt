/*
 * Room table of solved puzzles, one row per puzzle id.
 */
package com.oblatro.lines.drawingcalculation.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "solved_puzzle")
data class SolvedPuzzleEntity(
    /**
     * PK
     */
    @PrimaryKey
    val puzzleId: Long
)
