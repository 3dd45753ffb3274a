/*
 * Maps one row of classic_solved, and the primary key allows each puzzleId once.
 */
package com.oblatro.lines.database.entities.classic

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "classic_solved")
data class ClassicSolvedPuzzleEntity(@PrimaryKey val puzzleId: Long)
