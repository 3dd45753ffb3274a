/*
 * Room database, now at schema version 2, holding the three progress tables and exposing their two
 * DAOs.
 */
package com.oblatro.lines.savedude.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [UnlockedPuzzleEntity::class, SolvedPuzzleEntity::class, UnlockedLevelEntity::class], version = 2, exportSchema = false)
abstract class SaveDudeDatabase : RoomDatabase() {

    abstract fun puzzleDao(): PuzzleDao

    abstract fun levelDao(): LevelDao

    companion object {

        const val NAME = "save_dude.db"

        /**
         * The upgrade from 1 to 2 only creates unlocked_levels; its column and key must match
         * UnlockedLevelEntity, or Room's schema check after migrating fails.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
            }
        }

    }

}
