/*
 * Room row marking one puzzle as unlocked. The primary key keeps each id at most once.
 */
package com.oblatro.lines.equivalent.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_puzzles")
data class EquivalentUnlockedPuzzleEntity(
    @PrimaryKey @ColumnInfo(name = "puzzle_id") val puzzleId: Long
)
