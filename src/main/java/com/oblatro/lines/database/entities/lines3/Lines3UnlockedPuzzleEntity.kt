/*
 * Room table of Long puzzle ids; a repeated id conflicts with its primary key.
 */
package com.oblatro.lines.database.entities.lines3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Lines3UnlockedPuzzles")
data class Lines3UnlockedPuzzleEntity(
    @PrimaryKey
    val puzzleId: Long,
)
