/*
 * Room table of unlocked levels, one row per level id.
 */
package com.oblatro.lines.drawingcalculation.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_level")
data class UnlockedLevelEntity(
    /**
     * PK
     */
    @PrimaryKey
    val levelId: Long
)
