/*
 * Exercises LocalDatabase under Robolectric. It covers a configuration entry being replaced when
 * its id is reused, Sequence puzzle progress read through both its own DAO and the shared
 * puzzleDao, brain-test rows returned sorted by test id, and a version-6 file being upgraded with
 * its rows kept. Each test runs inside offMainThread, opens the database through
 * LocalDatabaseModule and closes it at the end. The upgrade test writes a raw SQLite file under
 * LocalDatabase.NAME before Room opens it, so that opening runs Room's upgrade from version 6.
 */
package com.oblatro.lines.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.oblatro.lines.database.entities.BrainTestLastStartTimeEntity
import com.oblatro.lines.database.entities.BrainTestReportEntity
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.database.entities.sequence.SequenceSolvedPuzzleEntity
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedPuzzleEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.joda.time.DateTime
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** The games, coins and settings keep their progress and values in LocalDatabase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    // Room refuses queries on the main thread, which is the test thread under Robolectric.
    private fun <T> offMainThread(block: () -> T): T {
        // Each call gets a fresh single-thread executor. get() rethrows a failure inside the block
        // wrapped in ExecutionException, so a failed assertion still fails the test.
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(block).get()
        } finally {
            // shutdown lets the executor's thread end once the block has finished, so calls leave
            // no threads behind.
            executor.shutdown()
        }
    }

    @Test
    fun storesConfigurationAndPuzzleProgress() = offMainThread {
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
        val configurationDao = localDatabase.configurationDao()
        configurationDao.insertConfigurationEntry(ConfigurationEntryEntity("coin_count", "5"))
        // A second insert with the same id is expected to replace the first: the read must give
        // "7", not "5".
        configurationDao.insertConfigurationEntry(ConfigurationEntryEntity("coin_count", "7"))
        assertEquals("7", configurationDao.getConfigurationEntry("coin_count").get().value)

        val sequencePuzzleDao = localDatabase.sequencePuzzleDao()
        sequencePuzzleDao.insertUnlockedPuzzle(SequenceUnlockedPuzzleEntity(3))
        sequencePuzzleDao.insertSolvedPuzzle(SequenceSolvedPuzzleEntity(3))
        assertTrue(sequencePuzzleDao.getPuzzleUnlocked(3))
        // blockingFirst takes the observable's first emission, the list as stored now.
        assertEquals(listOf(3L), sequencePuzzleDao.getSolvedPuzzleIdListObservable().blockingFirst())
        // The game's own DAO and the shared one read the same rows; other games see none of them.
        assertEquals(listOf(3L), localDatabase.puzzleDao().getSolvedPuzzleIdList("SEQUENCE"))
        assertTrue(localDatabase.lines2PuzzleDao().getSolvedPuzzleIdList().isEmpty())
        localDatabase.close()
    }

    @Test
    fun brainTestStartTimesAndReportsComeSortedByTestId() = offMainThread {
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
        val dao = localDatabase.brainTestLastStartTimeDao()
        // "iq" is inserted before "big5" with the same DateTime(0). The expected order "big5",
        // "iq" can therefore come only from sorting by test id, not by time or insertion order.
        dao.insertBrainTestLastStartTime(BrainTestLastStartTimeEntity("iq", DateTime(0)))
        dao.insertBrainTestLastStartTime(BrainTestLastStartTimeEntity("big5", DateTime(0)))
        assertEquals(listOf("big5", "iq"), dao.getAllTestLastStartTimeObservable().blockingFirst().map { it.testId })
        val reportDao = localDatabase.brainTestReportDao()
        // The reports are also inserted out of order with identical "{}" content, so again only
        // the test id can order them.
        reportDao.insertBrainTestReport(BrainTestReportEntity("iq", "{}"))
        reportDao.insertBrainTestReport(BrainTestReportEntity("big5", "{}"))
        assertEquals(listOf("big5", "iq"), reportDao.getAllBrainTestReportListObservable().blockingFirst().map { it.testId })
        localDatabase.close()
    }

    @Test
    fun upgradeFromVersion6KeepsProgress() = offMainThread {
        val file = application.getDatabasePath(LocalDatabase.NAME)
        // mkdirs creates the databases directory if it is absent, since openOrCreateDatabase
        // creates only the file.
        file.parentFile!!.mkdirs()
        // use closes the raw connection before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `configuration_entries` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `sku_details` (`sku` TEXT NOT NULL, `original_json` TEXT NOT NULL, PRIMARY KEY(`sku`))")
            // Each of the five games gets unlocked-level, unlocked-puzzle and solved-puzzle tables
            // named after the game, for example lines_2_solved_puzzles.
            for (game in listOf("classic", "lines_2", "lines_3", "memory_eclipse", "sequence")) {
                db.execSQL("CREATE TABLE `${game}_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
                db.execSQL("CREATE TABLE `${game}_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
                db.execSQL("CREATE TABLE `${game}_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
            }
            db.execSQL("INSERT INTO `configuration_entries` VALUES ('onboarding_shown', 'true')")
            db.execSQL("INSERT INTO `lines_2_solved_puzzles` VALUES (12)")
            // Setting the SQLite user_version to 6 makes Room treat the file as version 6 and
            // migrate it when opening.
            db.version = 6
        }

        // Opening here upgrades the file; the assertions below read the old rows through the
        // current DAOs.
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
        assertEquals("true", localDatabase.configurationDao().getConfigurationEntry("onboarding_shown").get().value)
        assertEquals(listOf(12L), localDatabase.lines2PuzzleDao().getSolvedPuzzleIdList())
        // The brain-test answer table is not among the version-6 tables created above, so an empty
        // result shows that the upgrade created it.
        assertTrue(localDatabase.brainTestAnswerDao().getBrainTestAnswerList("iq").isEmpty())
        localDatabase.close()
    }
}
