/*
 * Maps one row of lines2_solved, and the primary key allows each puzzleId once.
 */
package com.oblatro.lines.database.entities.lines2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lines2_solved")
data class Lines2SolvedPuzzleEntity(@PrimaryKey val puzzleId: Long)
