/*
 * Checks the test console through AppDriver: each test starts the app, puts the console over the
 * current screen with showConsole, and taps its buttons by their text. Each result is then read
 * from where it is kept: the shown texts, the game-access coordinator, or the puzzle database and
 * the level selector's view model. The balance and the challenge day are parsed from the screen's
 * text, so that test depends on the exact wording of those labels.
 */
package com.oblatro.lines.testconsole

import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.GameType
import com.oblatro.lines.gamecontainer.GameContainerFragment
import com.oblatro.lines.gamecontainer.LevelSelectorFragment
import com.oblatro.lines.gamecontainer.LevelSelectorFragmentViewModel
import com.oblatro.lines.home.HomeFragment
import com.oblatro.lines.offMainThread
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The test console, shown by its host over Home: coins, games, puzzles and the challenge day. */
@RunWith(RobolectricTestRunner::class)
class TestConsoleJobTest {

    /**
     * Replaces the container's fragment with the console and keeps the replaced screen on the back
     * stack, which the back tap later pops to return to Home.
     */
    private fun AppDriver.showConsole() {
        activity.supportFragmentManager.commit { replace(R.id.container, TestConsoleFragment.newInstance()); addToBackStack(null) }
        await<TestConsoleFragment>()
    }

    @Test
    fun addsCoinsSkipsAChallengeDayAndClosesBackToHome() {
        val app = AppDriver.start()
        app.showConsole()
        // Takes the first shown text that starts with the prefix and parses the rest as an Int. It
        // gives null when no text has the prefix, but a rest that is not a number throws.
        fun number(prefix: String) = app.texts().firstOrNull { it.startsWith(prefix) }?.removePrefix(prefix)?.toInt()
        // Both numbers are read once they appear and are then checked by their change, so the test
        // holds for any starting balance or day; for example, 40 coins must become 140.
        app.waitFor("balance and challenge day") { number("Coins: ") != null && number("Challenge. Day ") != null }
        val coins = number("Coins: ")!!
        val day = number("Challenge. Day ")!!

        app.tapText("Add coins")
        app.waitFor("100 coins added") { number("Coins: ") == coins + 100 }
        app.tapText("Skip challenge day puzzles")
        app.waitFor("next challenge day") { number("Challenge. Day ") == day + 1 }
        app.tapId(R.id.back_frame_layout)
        app.await<HomeFragment>()
    }

    @Test
    fun unlocksTheGamesOfTheLibrary() {
        val app = AppDriver.start()
        val gameAccess = (app.activity.application as LinesApplication).gameAccessCoordinator
        // CALCULATION must start locked; otherwise the unlock below would prove nothing. After the
        // tap it is read again at once, with no wait.
        assertFalse(GameType.CALCULATION in gameAccess.getUnlockedGamesRawObservable().blockingFirst())
        app.showConsole()
        app.tapText("Unlock games")
        assertTrue(GameType.CALCULATION in gameAccess.getUnlockedGamesRawObservable().blockingFirst())
    }

    @Test
    fun unlocksAndSolvesEveryPuzzleSoEveryLevelIsOpenAndComplete() {
        val app = AppDriver.start()
        app.showConsole()
        app.tapText("Unlock all puzzles")
        app.tapText("Solve all puzzles")
        val puzzleDao = LocalDatabaseModule.provideLocalDatabase(app.activity.application).puzzleDao()
        app.waitFor("all puzzles unlocked and solved") {
            // Reads the database off the main thread. It needs more than two solved ids and the
            // solved list equal to the unlocked list; both lists are sorted, so their order does
            // not matter.
            offMainThread { puzzleDao.getSolvedPuzzleIdList("SPACE_CLEANER").sorted().let { it.size > 2 && it == puzzleDao.getUnlockedPuzzleIdList("SPACE_CLEANER").sorted() } }
        }

        app.activity.supportFragmentManager.commit { replace(R.id.container, GameContainerFragment.newInstance("SPACE_CLEANER")) }
        val levelSelector = app.await<LevelSelectorFragment>()
        val levels = ViewModelProvider(levelSelector)[LevelSelectorFragmentViewModel::class.java].levelListObservable
        // The level states come from the level selector's view model; SPACE_CLEANER must show
        // exactly 3 levels, every one unlocked and complete.
        app.waitFor("every level open and complete") { levels.blockingFirst().let { list -> list.size == 3 && list.all { !it.locked && it.complete } } }
    }
}
