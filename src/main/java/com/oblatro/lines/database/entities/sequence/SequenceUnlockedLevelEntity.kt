/*
 * Room table with one Long level id column, unique through its primary key.
 */
package com.oblatro.lines.database.entities.sequence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SequenceUnlockedLevels")
data class SequenceUnlockedLevelEntity(
    @PrimaryKey
    val levelId: Long,
)
