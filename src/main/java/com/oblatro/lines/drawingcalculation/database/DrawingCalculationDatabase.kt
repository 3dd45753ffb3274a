/*
 * Room database with three id-only tables for unlocked levels, unlocked puzzles and solved
 * puzzles, and one DAO accessor for levels and one for puzzles.
 */
package com.oblatro.lines.drawingcalculation.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        UnlockedLevelEntity::class,
        UnlockedPuzzleEntity::class,
        SolvedPuzzleEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class DrawingCalculationDatabase : RoomDatabase() {
    abstract fun levelDao(): LevelDao
    abstract fun puzzleDao(): PuzzleDao

    companion object {
        const val NAME = "drawing_calculation.db"
    }
}
