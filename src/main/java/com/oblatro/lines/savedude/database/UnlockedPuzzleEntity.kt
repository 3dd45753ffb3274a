/*
 * Row of unlocked_puzzles; the primary key lets each puzzle id appear once.
 */
package com.oblatro.lines.savedude.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_puzzles")
data class UnlockedPuzzleEntity(
    @PrimaryKey
    @ColumnInfo(name = "puzzle_id")
    val puzzleId: Long
)
