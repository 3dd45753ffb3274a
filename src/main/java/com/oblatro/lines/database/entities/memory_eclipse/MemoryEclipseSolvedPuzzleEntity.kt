/*
 * Room table with one Long puzzle id column, unique through its primary key.
 */
package com.oblatro.lines.database.entities.memory_eclipse

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MemoryEclipseSolvedPuzzles")
data class MemoryEclipseSolvedPuzzleEntity(
    @PrimaryKey val puzzleId: Long,
)
