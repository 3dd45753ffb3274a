/*
 * Row of unlocked_levels; the primary key lets each level id appear once.
 */
package com.oblatro.lines.savedude.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_levels")
data class UnlockedLevelEntity(
    @PrimaryKey
    @ColumnInfo(name = "level_id")
    val levelId: Long
)
