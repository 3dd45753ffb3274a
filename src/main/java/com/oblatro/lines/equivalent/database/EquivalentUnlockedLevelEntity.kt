/*
 * Room row marking one level as unlocked. The primary key keeps each id at most once.
 */
package com.oblatro.lines.equivalent.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_levels")
data class EquivalentUnlockedLevelEntity(
    @PrimaryKey @ColumnInfo(name = "level_id") val levelId: Long
)
