/*
 * Maps one row of lines2_level_unlocked, keyed uniquely by levelId.
 */
package com.oblatro.lines.database.entities.lines2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lines2_level_unlocked")
data class Lines2UnlockedLevelEntity(@PrimaryKey val levelId: Long)
