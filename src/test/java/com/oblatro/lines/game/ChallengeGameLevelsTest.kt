/*
 * Loads six games' catalogs and checks every level that the daily challenge config names for them.
 * The level ids come from every day's regular and alternative game lists. Each named level must
 * exist in the game's catalog and hold two puzzles or more.
 */
package com.oblatro.lines.game

import com.oblatro.lines.challenge.ChallengeConfigProvider
import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.fakeface.catalog.FakeFaceGameCatalogProvider
import com.oblatro.lines.game.mazeman.catalog.MazeManGameCatalogProvider
import com.oblatro.lines.game.oddoneout.catalog.OddOneOutGameCatalogProvider
import com.oblatro.lines.game.paintpuzzle.catalog.PaintPuzzleGameCatalogProvider
import com.oblatro.lines.game.rings.catalog.RingsGameCatalogProvider
import com.oblatro.lines.game.trueorder.catalog.TrueOrderGameCatalogProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The daily challenge picks each puzzle from a catalog level by difficulty; every level it names
 * must be in the game's catalog, with two puzzles at least, as the picker never repeats its last pick.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeGameLevelsTest {

    @Test
    fun everyLevelTheChallengeNamesIsInTheGameCatalog() {
        val context = RuntimeEnvironment.getApplication()
        val gson = GsonModule.provideGson()
        // Only these six game types are checked.
        val providers = mapOf(
            GameType.ODD_ONE_OUT to OddOneOutGameCatalogProvider(context, gson),
            GameType.MAZE_MAN to MazeManGameCatalogProvider(context, gson),
            GameType.FAKE_FACE to FakeFaceGameCatalogProvider(context, gson),
            GameType.PAINT_PUZZLE to PaintPuzzleGameCatalogProvider(context, gson),
            GameType.TRUE_ORDER to TrueOrderGameCatalogProvider(context, gson),
            GameType.RINGS to RingsGameCatalogProvider(context, gson),
        )
        val challengeGames = ChallengeConfigProvider().challengeConfig.dayList.flatMap { it.regularGameList + it.alternativeGameList }
        for ((gameType, provider) in providers) {
            provider.init()
            // init loads the catalog without blocking; the test waits for the first true, and
            // timeout raises an error after 10 seconds, failing the test.
            provider.gameCatalogLoadedObservable.filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()
            val levelIds = challengeGames.filter { it.gameType == gameType }.flatMap { it.sourceLevelIdList }.toSet()
            // A game the challenge never names would leave the level loop empty, so at least one
            // level is required.
            assertTrue(gameType.name, levelIds.isNotEmpty())
            for (levelId in levelIds) {
                // A missing level becomes 0 puzzles through the null checks, so it fails just as a
                // level with one puzzle does; the message names the game and level.
                assertTrue("$gameType level $levelId", (provider.gameCatalog.getLevel(levelId)?.puzzleIdList?.size ?: 0) >= 2)
            }
        }
    }
}
