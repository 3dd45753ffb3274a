/*
 * One row per unlocked puzzle, keyed by its id.
 */
package com.oblatro.lines.calculation.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlockedPuzzle")
data class CalculationUnlockedPuzzleEntity(@PrimaryKey val puzzleId: Long)
