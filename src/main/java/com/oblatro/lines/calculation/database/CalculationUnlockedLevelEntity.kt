/*
 * One row per unlocked level, keyed by its id.
 */
package com.oblatro.lines.calculation.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlockedLevel")
data class CalculationUnlockedLevelEntity(@PrimaryKey val levelId: Long)
