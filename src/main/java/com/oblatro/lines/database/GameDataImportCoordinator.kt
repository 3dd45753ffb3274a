/*
 * Moves progress stored in nine older per-game SQLite files into the shared LocalDatabase, in the
 * background. init hands a single job to an RxJava io thread, and that job runs one importer per
 * game in a fixed order. Each importer checks that its file exists, reads three id tables into a
 * GameData, writes the ids into LocalDatabase in one transaction and then deletes the file.
 * Failures are caught per game, so one broken file does not stop the others and stays on disk for
 * a later pass.
 */
package com.oblatro.lines.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import com.oblatro.lines.database.entities.SolvedPuzzleEntity
import com.oblatro.lines.database.entities.UnlockedLevelEntity
import com.oblatro.lines.database.entities.UnlockedPuzzleEntity
import com.oblatro.lines.utils.Initializable

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.system.measureTimeMillis

/**
 * Hilt shares one instance. It keeps no state beyond the context and database it passes to every
 * importer, so each init call schedules another pass, which skips any file an earlier pass has
 * already deleted.
 */
@Singleton
class GameDataImportCoordinator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localDatabase: LocalDatabase
): Initializable {

    /**
     * LOGS_ENABLED is a constant false, so the checks below never pass. The suppression silences
     * the constant-condition warning about this.
     */
    @Suppress("KotlinConstantConditions")
    companion object {
        /**
         * Setting this to true makes logDebug write to Logcat. While it is false, callers still
         * build their message strings, but nothing is logged.
         */
        private val LOGS_ENABLED = false
        private const val TAG = "ida_gm_dt_imp"

        private fun logDebug(message: String) {
            if (LOGS_ENABLED) {
                Log.d(TAG, message)
            }
        }

        /**
         * Uses the same gate as the overload above, and also passes the throwable so Logcat prints
         * its stack trace.
         */
        private fun logDebug(message: String, tr: Throwable) {
            if (LOGS_ENABLED) {
                Log.d(TAG, message, tr)
            }
        }
    }

    /**
     * Returns at once and the imports run later on an io-pool thread. Callers get no signal when
     * the work completes, so LocalDatabase may not yet hold the migrated ids when this returns.
     */
    override fun init() {
        Schedulers.io().scheduleDirect {
            val duration = measureTimeMillis {
                // The importers run one after another on this same thread. Each one catches its
                // own exceptions, so a failure in one game never skips the games after it, and a
                // new importer is built for every run.
                CalculationGameDataImporter(context, localDatabase).import()
                DrawingCalculationGameDataImporter(context, localDatabase).import()
                EquivalentGameDataImporter(context, localDatabase).import()
                FakeFaceGameDataImporter(context, localDatabase).import()
                MazeManGameDataImporter(context, localDatabase).import()
                OddOneOutGameDataImporter(context, localDatabase).import()
                TrueOrderGameDataImporter(context, localDatabase).import()
                PaintPuzzleGameDataImporter(context, localDatabase).import()
                SaveDudeGameDataImporter(context, localDatabase).import()
            }

            // This is the wall time of all nine imports together. For example, if only two files
            // exist and take 12 ms and 8 ms, while the seven missing files return at once, this
            // logs about 20 ms.
            logDebug("Game Data import. Total duration: $duration ms")
        }
    }

    /**
     * Shared steps for migrating one game. Subclasses supply the game key, the file name and how
     * to read that file, and import drives the rest.
     */
    private abstract class GameDataImporter(
        val context: Context,
        val localDatabase: LocalDatabase
    ) {
        /**
         * This key is copied into each migrated entity through GameData and is also used in the
         * log messages.
         */
        protected abstract val game: String
        /**
         * The file name is resolved with getDatabasePath, opened by the subclass's helper and
         * deleted after a successful import.
         */
        protected abstract val databaseName: String

        /**
         * Called only after the file is known to exist. It must open, read and close the file and
         * return every id it holds.
         */
        protected abstract fun loadGameData(): GameData

        /**
         * Any Exception thrown while reading, writing or deleting is caught here and only logged,
         * so the coordinator moves on to the next game.
         */
        fun import() {
            logDebug("$game Game Data import. Start")

            val duration = measureTimeMillis {
                try {
                    importIgnoringExceptions()
                } catch (e: Exception) {
                    logDebug("$game Game Data import. Failure: ${e.message}", e)
                }
            }

            logDebug("$game Game Data import. End. Duration: $duration ms")
        }

        /**
         * The order matters: read, then write, then delete. If loading or writing throws,
         * deleteDatabase is never reached and the file stays for a later pass, whereas deleting
         * first would lose the progress if the write failed.
         */
        private fun importIgnoringExceptions() {
            val databaseFile = context.getDatabasePath(databaseName)
            // A missing file means there is no old progress, or it was migrated and deleted
            // earlier. This is the usual path on any pass after a successful import.
            if (!databaseFile.exists()) {
                logDebug("$game Game Data import. Skip: db file is missing")
                return
            }

            val gameData = loadGameData()
            importGameData(gameData)
            // Removes the file along with its journal files, so the next pass takes the
            // missing-file branch and does not import the ids again.
            context.deleteDatabase(databaseName)

            logDebug(
                "$game Game Data import. Success: " +
                        "unlocked_levels=${gameData.unlockedLevelIdList.size}; " +
                        "unlocked_puzzles=${gameData.unlockedPuzzleIdList.size}; " +
                        "solved_puzzles=${gameData.solvedPuzzleIdList.size}"
            )
        }

        /**
         * Inserts all three lists inside one runInTransaction block: levels first, then unlocked
         * puzzles, then solved puzzles. Every entity carries gameData.game, so each row records
         * which game its id came from. An empty list inserts nothing.
         */
        private fun importGameData(gameData: GameData) {
            localDatabase.runInTransaction {
                for (levelId in gameData.unlockedLevelIdList) {
                    localDatabase.levelDao().insertUnlockedLevel(
                        UnlockedLevelEntity(
                            game = gameData.game,
                            levelId = levelId
                        )
                    )
                }

                for (puzzleId in gameData.unlockedPuzzleIdList) {
                    localDatabase.puzzleDao().insertUnlockedPuzzle(
                        UnlockedPuzzleEntity(
                            game = gameData.game,
                            puzzleId = puzzleId
                        )
                    )
                }

                for (puzzleId in gameData.solvedPuzzleIdList) {
                    localDatabase.puzzleDao().insertSolvedPuzzle(
                        SolvedPuzzleEntity(
                            game = gameData.game,
                            puzzleId = puzzleId
                        )
                    )
                }
            }
        }

        /**
         * Reads every row of one column as a Long, in whatever order the cursor returns them,
         * since the query has no ORDER BY. A table holding ids 4 and 9 yields both, e.g. [4, 9],
         * and an empty table gives an empty list. use closes the cursor even if a read throws, and
         * a missing table or column throws up to import's catch.
         */
        protected fun getIdList(
            db: SQLiteDatabase,
            table: String,
            idColumnName: String
        ): List<Long> {
            db.query(table, arrayOf(idColumnName), null, null, null, null, null)
                .use { cursor ->
                    val idList = mutableListOf<Long>()

                    while (cursor.moveToNext()) {
                        // The index is looked up on every row, and getColumnIndexOrThrow throws
                        // IllegalArgumentException if the column is absent.
                        val idColumnIndex = cursor.getColumnIndexOrThrow(idColumnName)
                        val id = cursor.getLong(idColumnIndex)
                        idList.add(id)
                    }

                    return idList
                }
        }
    }

    /**
     * Reads calculation.db through CalculationOpenHelper. Its table names carry a calculation_
     * prefix, unlike most of the other games.
     */
    private class CalculationGameDataImporter(
        context: Context,
        localDatabase: LocalDatabase
    ) : GameDataImporter(context, localDatabase) {

        override val game = "CALCULATION"
        override val databaseName = "calculation.db"

        override fun loadGameData(): GameData {
            // use closes the helper, and with it the database, when the block ends or throws.
            // Opening readableDatabase may first run the helper's onCreate if the file has no
            // schema version yet.
            return CalculationOpenHelper(context, databaseName).use { openHelper ->
                val db = openHelper.readableDatabase

                val unlockedLevelIdList = getIdList(db, "calculation_unlocked_levels", "level_id")
                val unlockedPuzzleIdList = getIdList(db, "calculation_unlocked_puzzles", "puzzle_id")
                val solvedPuzzleIdList = getIdList(db, "calculation_solved_puzzles", "puzzle_id")

                GameData(
                    game = game,
                    unlockedLevelIdList = unlockedLevelIdList,
                    unlockedPuzzleIdList = unlockedPuzzleIdList,
                    solvedPuzzleIdList = solvedPuzzleIdList
                )
            }
        }
    }

    /**
     * Runs the same steps for drawing_calculation.db, whose tables have no prefix.
     */
    private class DrawingCalculationGameDataImporter(
        context: Context,
        localDatabase: LocalDatabase
    ) : GameDataImporter(context, localDatabase) {

        override val game = "DRAWING_CALCULATION"
        override val databaseName = "drawing_calculation.db"

        override fun loadGameData(): GameData {
            return DrawingCalculationOpenHelper(context, databaseName).use { openHelper ->
                val db = openHelper.readableDatabase

                val unlockedLevelIdList = getIdList(db, "unlocked_levels", "level_id")
                val unlockedPuzzleIdList = getIdList(db, "unlocked_puzzles", "puzzle_id")
                val solvedPuzzleIdList = getIdList(db, "solved_puzzles", "puzzle_id")

                GameData(
                    game = game,
                    unlockedLevelIdList = unlockedLevelIdList,
                    unlockedPuzzleIdList = unlockedPuzzleIdList,
                    solvedPuzzleIdList = solvedPuzzleIdList
                )
            }
        }
    }

    /**
     * Reads equivalent.db, whose table names are prefixed equivalent_.
     */
    private class EquivalentGameDataImporter(
        context: Context,
        localDatabase: LocalDatabase
    ) : GameDataImporter(context, localDatabase) {

        override val game = "EQUIVALENT"
        override val databaseName = "equivalent.db"

        override fun loadGameData(): GameData {
            return EquivalentOpenHelper(context, databaseName).use { openHelper ->
                val db = openHelper.readableDatabase

                val unlockedLevelIdList = getIdList(db, "equivalent_unlocked_levels", "level_id")
                val unlockedPuzzleIdList = getIdList(db, "equivalent_unlocked_puzzles", "puzzle_id")
                val solvedPuzzleIdList = getIdList(db, "equivalent_solved_puzzles", "puzzle_id")

                GameData(
                    game = game,
                    unlockedLevelIdList = unlockedLevelIdList,
                    unlockedPuzzleIdList = unlockedPuzzleIdList,
                    solvedPuzzleIdList = solvedPuzzleIdList
                )
            }
        }
    }


    /**
     * Reads fakeface.db through FakeFaceOpenHelper, using unprefixed table names.
     */
    private class FakeFaceGameDataImporter(
        context: Context,
        localDatabase: LocalDatabase
    ) : GameDataImporter(context, localDatabase) {

        override val game = "FAKE_FACE"
        override val databaseName = "fakeface.db"

        override fun loadGameData(): GameData {
            return FakeFaceOpenHelper(context, databaseName).use { openHelper ->
                val db = openHelper.readableDatabase

                val unlockedLevelIdList = getIdList(db, "unlocked_levels", "level_id")
                val unlockedPuzzleIdList = getIdList(db, "unlocked_puzzles", "puzzle_id")
                val solvedPuzzleIdList = getIdList(db, "solved_puzzles", "puzzle_id")

                GameData(
                    game = game,
                    unlockedLevelIdList = unlockedLevelIdList,
                    unlockedPuzzleIdList = unlockedPuzzleIdList,
                    solvedPuzzleIdList = solvedPuzzleIdList
                )
            }
        }
    }


    /**
     * Reads mazeman.db through MazeManOpenHelper, using unprefixed table names.
     */
    private class MazeManGameDataImporter(
        context: Context,
        localDatabase: LocalDatabase
    ) : GameDataImporter(context, localDatabase) {

        override val game = "MAZE_MAN"
        override val databaseName = "mazeman.db"

        override fun loadGameData(): GameData {
            return MazeManOpenHelper(context, databaseName).use { openHelper ->
                val db = openHelper.readableDatabase

                val unlockedLevelIdList = getIdList(db, "unlocked_levels", "level_id")
                val unlockedPuzzleIdList = getIdList(db, "unlocked_puzzles", "puzzle_id")
                val solvedPuzzleIdList = getIdList(db, "solved_puzzles", "puzzle_id")

                GameData(
                    game = game,
                    unlockedLevelIdList = unlockedLevelIdList,
                    unlockedPuzzleIdList = unlockedPuzzleIdList,
                    solvedPuzzleIdList = solvedPuzzleIdList
                )
            }
        }
    }


    /**
     * Reads oddoneout.db, whose table names are prefixed oddoneout_.
     */
    private class OddOneOutGameDataImporter(
        context: Context,
        localDatabase: LocalDatabase
    ) : GameDataImporter(context, localDatabase) {

        override val game = "ODD_ONE_OUT"
        override val databaseName = "oddoneout.db"

        override fun loadGameData(): GameData {
            return OddOneOutOpenHelper(context, databaseName).use { openHelper ->
                val db = openHelper.readableDatabase

                val unlockedLevelIdList = getIdList(db, "oddoneout_unlocked_levels", "level_id")
                val unlockedPuzzleIdList = getIdList(db, "oddoneout_unlocked_puzzles", "puzzle_id")
                val solvedPuzzleIdList = getIdList(db, "oddoneout_solved_puzzles", "puzzle_id")

                GameData(
                    game = game,
                    unlockedLevelIdList = unlockedLevelIdList,
                    unlockedPuzzleIdList = unlockedPuzzleIdList,
                    solvedPuzzleIdList = solvedPuzzleIdList
                )
            }
        }
    }


    /**
     * Reads trueorder.db through TrueOrderOpenHelper, using unprefixed table names.
     */
    private class TrueOrderGameDataImporter(
        context: Context,
        localDatabase: LocalDatabase
    ) : GameDataImporter(context, localDatabase) {

        override val game = "TRUE_ORDER"
        override val databaseName = "trueorder.db"

        override fun loadGameData(): GameData {
            return TrueOrderOpenHelper(context, databaseName).use { openHelper ->
                val db = openHelper.readableDatabase

                val unlockedLevelIdList = getIdList(db, "unlocked_levels", "level_id")
                val unlockedPuzzleIdList = getIdList(db, "unlocked_puzzles", "puzzle_id")
                val solvedPuzzleIdList = getIdList(db, "solved_puzzles", "puzzle_id")

                GameData(
                    game = game,
                    unlockedLevelIdList = unlockedLevelIdList,
                    unlockedPuzzleIdList = unlockedPuzzleIdList,
                    solvedPuzzleIdList = solvedPuzzleIdList
                )
            }
        }
    }


    /**
     * Reads paintpuzzle.db through PaintPuzzleOpenHelper, using unprefixed table names.
     */
    private class PaintPuzzleGameDataImporter(
        context: Context,
        localDatabase: LocalDatabase
    ) : GameDataImporter(context, localDatabase) {

        override val game = "PAINT_PUZZLE"
        override val databaseName = "paintpuzzle.db"

        override fun loadGameData(): GameData {
            return PaintPuzzleOpenHelper(context, databaseName).use { openHelper ->
                val db = openHelper.readableDatabase

                val unlockedLevelIdList = getIdList(db, "unlocked_levels", "level_id")
                val unlockedPuzzleIdList = getIdList(db, "unlocked_puzzles", "puzzle_id")
                val solvedPuzzleIdList = getIdList(db, "solved_puzzles", "puzzle_id")

                GameData(
                    game = game,
                    unlockedLevelIdList = unlockedLevelIdList,
                    unlockedPuzzleIdList = unlockedPuzzleIdList,
                    solvedPuzzleIdList = solvedPuzzleIdList
                )
            }
        }
    }


    /**
     * SaveDudeOpenHelper declares version 2, so opening a version-1 save_dude.db runs its
     * onUpgrade step before the queries below.
     */
    private class SaveDudeGameDataImporter(
        context: Context,
        localDatabase: LocalDatabase
    ) : GameDataImporter(context, localDatabase) {

        override val game = "SAVE_DUDE"
        override val databaseName = "save_dude.db"

        override fun loadGameData(): GameData {
            return SaveDudeOpenHelper(context, databaseName).use { openHelper ->
                val db = openHelper.readableDatabase

                val unlockedLevelIdList = getIdList(db, "unlocked_levels", "level_id")
                val unlockedPuzzleIdList = getIdList(db, "unlocked_puzzles", "puzzle_id")
                val solvedPuzzleIdList = getIdList(db, "solved_puzzles", "puzzle_id")

                GameData(
                    game = game,
                    unlockedLevelIdList = unlockedLevelIdList,
                    unlockedPuzzleIdList = unlockedPuzzleIdList,
                    solvedPuzzleIdList = solvedPuzzleIdList
                )
            }
        }
    }

    /**
     * Carries the data from loadGameData to importGameData. game goes into every entity, and the
     * three lists are inserted as given.
     */
    class GameData(
        val game: String,
        val unlockedLevelIdList: List<Long>,
        val unlockedPuzzleIdList: List<Long>,
        val solvedPuzzleIdList: List<Long>
    )
}
