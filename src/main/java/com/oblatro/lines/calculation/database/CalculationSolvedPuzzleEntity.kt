/*
 * One row per solved puzzle, keyed by its id.
 */
package com.oblatro.lines.calculation.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "solvedPuzzle")
data class CalculationSolvedPuzzleEntity(@PrimaryKey val puzzleId: Long)
