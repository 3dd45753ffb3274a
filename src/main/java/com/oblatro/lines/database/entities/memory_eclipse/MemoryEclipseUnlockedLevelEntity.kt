/*
 * Room table of Long level ids; the primary key rules out two rows per id.
 */
package com.oblatro.lines.database.entities.memory_eclipse

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MemoryEclipseUnlockedLevels")
data class MemoryEclipseUnlockedLevelEntity(
    @PrimaryKey
    val levelId: Long,
)
