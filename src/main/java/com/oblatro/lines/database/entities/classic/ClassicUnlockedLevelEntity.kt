/*
 * Maps one row of classic_level_unlocked, keyed uniquely by levelId.
 */
package com.oblatro.lines.database.entities.classic

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "classic_level_unlocked")
data class ClassicUnlockedLevelEntity(@PrimaryKey val levelId: Long)
