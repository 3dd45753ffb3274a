/*
 * Row of solved_puzzles; the primary key lets each puzzle id appear once.
 */
package com.oblatro.lines.savedude.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "solved_puzzles")
data class SolvedPuzzleEntity(
    @PrimaryKey
    @ColumnInfo(name = "puzzle_id")
    val puzzleId: Long
)
