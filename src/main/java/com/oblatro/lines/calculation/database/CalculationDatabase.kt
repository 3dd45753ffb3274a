/*
 * Room database holding the solvedPuzzle, unlockedPuzzle and unlockedLevel tables, reached only
 * through its puzzle and level DAOs.
 */
package com.oblatro.lines.calculation.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * At version 2, a schema change without a migration lets the builder rebuild these tables empty.
 */
@Database(
    entities = [
        CalculationSolvedPuzzleEntity::class, CalculationUnlockedPuzzleEntity::class,
        CalculationUnlockedLevelEntity::class
    ],
    version = 2
)
abstract class CalculationDatabase : RoomDatabase() {

    abstract fun puzzleDao(): CalculationPuzzleDao

    abstract fun levelDao(): CalculationLevelDao

    companion object {
        const val NAME = "calculation.db"
    }
}
