/*
 * Writes a version 1 Save the Dude database by hand, then opens it through the app's module so
 * Room migrates it to the current version. It checks that puzzle progress survived and that the
 * level table works.
 */
package com.oblatro.lines.savedude.database

import org.robolectric.annotation.Config

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** Save the Dude keeps which puzzles are unlocked and solved, and since version 2 which levels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveDudeDatabaseTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun upgradeFromVersion1KeepsPuzzleProgressAndUnlocksLevels() {
        // The database folder may not exist yet, and openOrCreateDatabase does not create it.
        val file = application.getDatabasePath(SaveDudeDatabase.NAME)
        file.parentFile!!.mkdirs()
        // use closes the handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
            db.execSQL("CREATE TABLE `solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
            db.execSQL("INSERT INTO `unlocked_puzzles` VALUES (4)")
            db.execSQL("INSERT INTO `solved_puzzles` VALUES (4)")
            // Setting the version writes SQLite's user_version, which Room reads to start its
            // migration from 1.
            db.version = 1
        }

        // Room refuses queries on the main thread, which is the test thread under Robolectric.
        val executor = Executors.newSingleThreadExecutor()
        // The work runs on one worker thread, and get() on the returned future rethrows any failed
        // assertion there, so it fails the test.
        executor.submit {
            val database = SaveDudeDatabaseModule.provideSaveDudeDatabase(application)
            // Puzzle 4 stays unlocked, and puzzle 5, never inserted, is not.
            assertTrue(database.puzzleDao().getPuzzleUnlocked(4))
            assertFalse(database.puzzleDao().getPuzzleUnlocked(5))
            assertEquals(listOf(4L), database.puzzleDao().getSolvedPuzzleIdListObservable().blockingFirst())
            // The level table exists after the migration and takes inserts.
            database.levelDao().insertUnlockedLevel(UnlockedLevelEntity(2))
            assertEquals(listOf(2L), database.levelDao().getUnlockedLevelIdList())
            database.close()
        }.get()
        executor.shutdown()
    }
}
