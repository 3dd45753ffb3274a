/*
 * Room table of Long puzzle ids; the primary key allows each id once.
 */
package com.oblatro.lines.database.entities.lines3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Lines3SolvedPuzzles")
data class Lines3SolvedPuzzleEntity(
    @PrimaryKey val puzzleId: Long,
)
