/*
 * Room table of Long puzzle ids; a repeated id conflicts with its primary key.
 */
package com.oblatro.lines.database.entities.sequence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SequenceUnlockedPuzzles")
data class SequenceUnlockedPuzzleEntity(
    @PrimaryKey
    val puzzleId: Long,
)
