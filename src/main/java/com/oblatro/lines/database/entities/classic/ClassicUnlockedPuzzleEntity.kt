/*
 * Maps one row of classic_unlocked, and the primary key allows each puzzleId once.
 */
package com.oblatro.lines.database.entities.classic

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "classic_unlocked")
data class ClassicUnlockedPuzzleEntity(@PrimaryKey val puzzleId: Long)
