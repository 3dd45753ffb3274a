/*
 * Room database holding the solved puzzle, unlocked puzzle and unlocked level id tables, reached
 * through the two DAOs. NAME is its file name.
 */
package com.oblatro.lines.equivalent.database

import androidx.room.RoomDatabase

@androidx.room.Database(
    entities = [EquivalentSolvedPuzzleEntity::class, EquivalentUnlockedPuzzleEntity::class, EquivalentUnlockedLevelEntity::class],
    version = 10
)
abstract class EquivalentDatabase : RoomDatabase() {

    abstract fun puzzleDao(): EquivalentPuzzleDao
    abstract fun levelDao(): EquivalentLevelDao

    companion object {

        const val NAME = "equivalent.db"
    }
}
