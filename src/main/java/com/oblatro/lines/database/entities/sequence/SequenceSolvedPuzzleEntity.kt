/*
 * Room table of Long puzzle ids, each kept at most once as primary key.
 */
package com.oblatro.lines.database.entities.sequence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SequenceSolvedPuzzles")
data class SequenceSolvedPuzzleEntity(
    @PrimaryKey val puzzleId: Long,
)
