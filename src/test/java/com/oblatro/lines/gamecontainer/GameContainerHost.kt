/*
 * Test helpers for the game container. One shows the container for a game type and returns the
 * puzzle screen it ends on. The other waits until the local database lists exactly a given set of
 * solved puzzles.
 */
package com.oblatro.lines.gamecontainer

import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.offMainThread

/**
 * No menu leads to the game container: it is shown the way MainActivity shows its screens, into
 * its container, with the game type it reads. It opens on the first puzzle, or on the level list
 * while the game's progress is still being read, where the first level is picked.
 */
fun AppDriver.showGameContainer(gameType: String): PuzzleFragment {
    activity.supportFragmentManager.commit { replace(R.id.container, GameContainerFragment.newInstance(gameType)) }
    // Either screen may appear first, depending on whether the game's progress has been read yet.
    waitFor("level list or puzzle") { fragment<LevelSelectorFragment>() != null || fragment<PuzzleFragment>() != null }
    // Picking Beginner on the level list leads on to the puzzle, which await then returns.
    if (fragment<LevelSelectorFragment>() != null) tapText("Beginner")
    return await()
}

/** Waits until local.db holds exactly these solved puzzles of the game. */
fun AppDriver.waitForSolved(gameType: String, vararg puzzleIds: Long) {
    val localDatabase = LocalDatabaseModule.provideLocalDatabase(activity.application)
    waitFor("solved $gameType ${puzzleIds.toList()}") {
        // The query runs off the main thread and is sorted, so the ids must be passed in ascending
        // order and without duplicates to match.
        offMainThread { localDatabase.puzzleDao().getSolvedPuzzleIdList(gameType) }.sorted() == puzzleIds.toList()
    }
}
