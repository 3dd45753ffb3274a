/*
 * Room table of Long level ids, each stored at most once as primary key.
 */
package com.oblatro.lines.database.entities.lines3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Lines3UnlockedLevels")
data class Lines3UnlockedLevelEntity(
    @PrimaryKey
    val levelId: Long,
)
