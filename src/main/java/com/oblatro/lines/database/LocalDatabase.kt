/*
 * Room database at schema version 7 that holds configuration entries, per-game unlocked levels and
 * puzzles, solved puzzles, store SKU details and brain test data, and hands out one DAO per area.
 * Its companion object keeps the file name and one Migration per step from version 1 to 7, which
 * the database builder chains in order to upgrade installs on older versions. Steps 1→2 through
 * 5→6 only add tables, three per game from 2→3 on. Step 6→7 folds each game's three tables into
 * shared tables keyed by a game tag, drops the old ones and adds the brain test tables.
 */
package com.oblatro.lines.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.oblatro.lines.database.dao.classic.ClassicLevelDao
import com.oblatro.lines.database.dao.classic.ClassicPuzzleDao
import com.oblatro.lines.database.dao.lines2.Lines2LevelDao
import com.oblatro.lines.database.dao.lines2.Lines2PuzzleDao
import com.oblatro.lines.database.dao.lines3.Lines3LevelDao
import com.oblatro.lines.database.dao.lines3.Lines3PuzzleDao
import com.oblatro.lines.database.dao.memory_eclipse.MemoryEclipseLevelDao
import com.oblatro.lines.database.dao.memory_eclipse.MemoryEclipsePuzzleDao
import com.oblatro.lines.database.dao.sequence.SequenceLevelDao
import com.oblatro.lines.database.dao.sequence.SequencePuzzleDao
import com.oblatro.lines.database.entities.BrainTestAnswerEntity
import com.oblatro.lines.database.entities.BrainTestLastStartTimeEntity
import com.oblatro.lines.database.entities.BrainTestReportEntity
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.database.entities.SkuDetailsEntity
import com.oblatro.lines.database.entities.SolvedPuzzleEntity
import com.oblatro.lines.database.entities.UnlockedLevelEntity
import com.oblatro.lines.database.entities.UnlockedPuzzleEntity

/**
 * Each listed entity's table must match what the migrations create, column for column, because
 * Room checks the schema after upgrading and throws on a mismatch. Raising version without adding
 * a Migration to the builder chain sends upgrades through the destructive fallback set in
 * LocalDatabaseModule.
 */
@Database(entities = arrayOf(ConfigurationEntryEntity::class, UnlockedLevelEntity::class, UnlockedPuzzleEntity::class, SolvedPuzzleEntity::class, SkuDetailsEntity::class, BrainTestAnswerEntity::class, BrainTestReportEntity::class, BrainTestLastStartTimeEntity::class), version = 7)
abstract class LocalDatabase: RoomDatabase() {
    companion object {
        /**
         * File name of the SQLite database in the app's database directory; changing it opens a
         * new, empty database rather than renaming the old one.
         */
        const val NAME = "local.db"

        /**
         * Adds the sku_details table used by SkuDetailsDao; CREATE TABLE IF NOT EXISTS makes the
         * step harmless if the table is already there.
         */
        val MIGRATION_1_2 = object: Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `sku_details` (`sku` TEXT NOT NULL, `original_json` TEXT NOT NULL, PRIMARY KEY(`sku`))")
            }
        }

        /**
         * Steps 2→3 through 5→6 share one pattern: three tables for one game, each with a single
         * integer id as primary key, so within a game an id is stored at most once.
         */
        val MIGRATION_2_3 = object: Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                /* Lines 2 */
                database.execSQL("CREATE TABLE IF NOT EXISTS `lines_2_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `lines_2_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `lines_2_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
            }
        }

        val MIGRATION_3_4 = object: Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                /* Lines 3 */
                database.execSQL("CREATE TABLE IF NOT EXISTS `lines_3_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `lines_3_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `lines_3_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
            }
        }

        val MIGRATION_4_5 = object: Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                /* Memory Eclipse */
                database.execSQL("CREATE TABLE IF NOT EXISTS `memory_eclipse_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `memory_eclipse_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `memory_eclipse_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                /* Sequence */
                database.execSQL("CREATE TABLE IF NOT EXISTS `sequence_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `sequence_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `sequence_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
            }
        }

        /**
         * The shared tables must be created first, because every INSERT ... SELECT below writes
         * into them. Each source table must exist, since neither the SELECT nor the DROP uses IF
         * EXISTS; a missing one makes execSQL throw and the upgrade fail. The open helper runs the
         * upgrade inside a transaction, so such a failure leaves the version 6 data in place.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                createGenericGameDataTables(database)
                migrateLines1Data(database)
                migrateLines2Data(database)
                migrateLines3Data(database)
                migrateMemoryEclipseData(database)
                migrateSequenceData(database)
                // The brain test tables do not depend on the game data and are created last; IF
                // NOT EXISTS keeps them intact if they are already present.
                createBrainTestTables(database)
            }

            private fun createBrainTestTables(database: SupportSQLiteDatabase) {
                // Answers are keyed by test and question, so a test holds one answer per question
                // id; reports and last start times keep one row per test.
                database.execSQL("CREATE TABLE IF NOT EXISTS `brain_test_answers` (`test_id` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `answer` TEXT NOT NULL, PRIMARY KEY(`test_id`, `question_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `brain_test_reports` (`test_id` TEXT NOT NULL, `report_json` TEXT NOT NULL, PRIMARY KEY(`test_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `brain_test_last_start_times` (`test_id` TEXT NOT NULL, `date_time` TEXT NOT NULL, PRIMARY KEY(`test_id`))")
            }

            private fun createGenericGameDataTables(database: SupportSQLiteDatabase) {
                // The composite keys let the same level or puzzle id exist once for each game, for
                // example level 3 of CLASSIC_LINES and level 3 of LINES_2 as two separate rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_levels` (`game` TEXT NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`game`, `level_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_puzzles` (`game` TEXT NOT NULL, `puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`game`, `puzzle_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `solved_puzzles` (`game` TEXT NOT NULL, `puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`game`, `puzzle_id`))")
            }

            /* Lines I (Classic) */
            private fun migrateLines1Data(database: SupportSQLiteDatabase) {
                // Copies every old row, tagging it with a literal game string; LevelDao and
                // PuzzleDao find these rows only when callers pass the same tag as game. Each old
                // table is dropped only after its rows have been copied.
                database.execSQL("INSERT INTO `unlocked_levels` (`game`, `level_id`) SELECT 'CLASSIC_LINES', `level_id` FROM `classic_unlocked_levels`")
                database.execSQL("DROP TABLE `classic_unlocked_levels`")

                database.execSQL("INSERT INTO `unlocked_puzzles` (`game`, `puzzle_id`) SELECT 'CLASSIC_LINES', `puzzle_id` FROM `classic_unlocked_puzzles`")
                database.execSQL("DROP TABLE `classic_unlocked_puzzles`")

                database.execSQL("INSERT INTO `solved_puzzles` (`game`, `puzzle_id`) SELECT 'CLASSIC_LINES', `puzzle_id` FROM `classic_solved_puzzles`")
                database.execSQL("DROP TABLE `classic_solved_puzzles`")
            }

            private fun migrateLines2Data(database: SupportSQLiteDatabase) {
                // Same copy-then-drop sequence under the LINES_2 tag; because the source table has
                // a single-column key, the copy itself adds no duplicate (game, level_id) pair.
                database.execSQL("INSERT INTO `unlocked_levels` (`game`, `level_id`) SELECT 'LINES_2', `level_id` FROM `lines_2_unlocked_levels`")
                database.execSQL("DROP TABLE `lines_2_unlocked_levels`")

                database.execSQL("INSERT INTO `unlocked_puzzles` (`game`, `puzzle_id`) SELECT 'LINES_2', `puzzle_id` FROM `lines_2_unlocked_puzzles`")
                database.execSQL("DROP TABLE `lines_2_unlocked_puzzles`")

                database.execSQL("INSERT INTO `solved_puzzles` (`game`, `puzzle_id`) SELECT 'LINES_2', `puzzle_id` FROM `lines_2_solved_puzzles`")
                database.execSQL("DROP TABLE `lines_2_solved_puzzles`")
            }

            private fun migrateLines3Data(database: SupportSQLiteDatabase) {
                // Copies under the LINES_3 tag in the same order (levels, then unlocked puzzles,
                // then solved puzzles), dropping each source table right after its copy.
                database.execSQL("INSERT INTO `unlocked_levels` (`game`, `level_id`) SELECT 'LINES_3', `level_id` FROM `lines_3_unlocked_levels`")
                database.execSQL("DROP TABLE `lines_3_unlocked_levels`")

                database.execSQL("INSERT INTO `unlocked_puzzles` (`game`, `puzzle_id`) SELECT 'LINES_3', `puzzle_id` FROM `lines_3_unlocked_puzzles`")
                database.execSQL("DROP TABLE `lines_3_unlocked_puzzles`")

                database.execSQL("INSERT INTO `solved_puzzles` (`game`, `puzzle_id`) SELECT 'LINES_3', `puzzle_id` FROM `lines_3_solved_puzzles`")
                database.execSQL("DROP TABLE `lines_3_solved_puzzles`")
            }

            private fun migrateMemoryEclipseData(database: SupportSQLiteDatabase) {
                // MEMORY_ECLIPSE tag; a puzzle id that is both unlocked and solved ends up as one
                // row in each of the two shared puzzle tables.
                database.execSQL("INSERT INTO `unlocked_levels` (`game`, `level_id`) SELECT 'MEMORY_ECLIPSE', `level_id` FROM `memory_eclipse_unlocked_levels`")
                database.execSQL("DROP TABLE `memory_eclipse_unlocked_levels`")

                database.execSQL("INSERT INTO `unlocked_puzzles` (`game`, `puzzle_id`) SELECT 'MEMORY_ECLIPSE', `puzzle_id` FROM `memory_eclipse_unlocked_puzzles`")
                database.execSQL("DROP TABLE `memory_eclipse_unlocked_puzzles`")

                database.execSQL("INSERT INTO `solved_puzzles` (`game`, `puzzle_id`) SELECT 'MEMORY_ECLIPSE', `puzzle_id` FROM `memory_eclipse_solved_puzzles`")
                database.execSQL("DROP TABLE `memory_eclipse_solved_puzzles`")
            }

            private fun migrateSequenceData(database: SupportSQLiteDatabase) {
                // SEQUENCE tag; an empty source table copies nothing, and its DROP still runs.
                database.execSQL("INSERT INTO `unlocked_levels` (`game`, `level_id`) SELECT 'SEQUENCE', `level_id` FROM `sequence_unlocked_levels`")
                database.execSQL("DROP TABLE `sequence_unlocked_levels`")

                database.execSQL("INSERT INTO `unlocked_puzzles` (`game`, `puzzle_id`) SELECT 'SEQUENCE', `puzzle_id` FROM `sequence_unlocked_puzzles`")
                database.execSQL("DROP TABLE `sequence_unlocked_puzzles`")

                database.execSQL("INSERT INTO `solved_puzzles` (`game`, `puzzle_id`) SELECT 'SEQUENCE', `puzzle_id` FROM `sequence_solved_puzzles`")
                database.execSQL("DROP TABLE `sequence_solved_puzzles`")
            }
        }
    }

    /**
     * Room generates the implementations of these accessors; each returns the DAO bound to this
     * database instance.
     */
    abstract fun configurationDao(): ConfigurationDao
    abstract fun levelDao(): LevelDao
    abstract fun puzzleDao(): PuzzleDao
    abstract fun skuDetailsDao(): SkuDetailsDao
    abstract fun classicLevelDao(): ClassicLevelDao
    abstract fun classicPuzzleDao(): ClassicPuzzleDao
    abstract fun lines2LevelDao(): Lines2LevelDao
    abstract fun lines2PuzzleDao(): Lines2PuzzleDao
    abstract fun lines3LevelDao(): Lines3LevelDao
    abstract fun lines3PuzzleDao(): Lines3PuzzleDao
    abstract fun memoryEclipseLevelDao(): MemoryEclipseLevelDao
    abstract fun memoryEclipsePuzzleDao(): MemoryEclipsePuzzleDao
    abstract fun sequenceLevelDao(): SequenceLevelDao
    abstract fun sequencePuzzleDao(): SequencePuzzleDao
    abstract fun brainTestAnswerDao(): BrainTestAnswerDao
    abstract fun brainTestReportDao(): BrainTestReportDao
    abstract fun brainTestLastStartTimeDao(): BrainTestLastStartTimeDao
}
