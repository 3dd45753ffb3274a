/*
 * Room table of Long puzzle ids; the primary key rules out two rows per id.
 */
package com.oblatro.lines.database.entities.memory_eclipse

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MemoryEclipseUnlockedPuzzles")
data class MemoryEclipseUnlockedPuzzleEntity(
    @PrimaryKey
    val puzzleId: Long,
)
