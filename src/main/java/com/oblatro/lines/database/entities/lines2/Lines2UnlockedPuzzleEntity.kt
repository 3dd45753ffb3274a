/*
 * Maps one row of lines2_unlocked, and the primary key allows each puzzleId once.
 */
package com.oblatro.lines.database.entities.lines2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lines2_unlocked")
data class Lines2UnlockedPuzzleEntity(@PrimaryKey val puzzleId: Long)
