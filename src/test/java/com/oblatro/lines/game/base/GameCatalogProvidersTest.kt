/*
 * Loads each game's shipped catalog through its provider under Robolectric and checks the shape
 * that the puzzle and level screens read. Every provider is built with the application context and
 * the app's Gson and started with init. Its catalog is read only after its loaded flag turns true.
 * Each assertion carries the provider's class name as its message, so a failure names the game.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.calculation.catalog.CalculationGameCatalogProvider
import com.oblatro.lines.game.drawingcalculation.catalog.DrawingCalculationGameCatalogProvider
import com.oblatro.lines.game.equivalent.catalog.EquivalentGameCatalogProvider
import com.oblatro.lines.game.fakeface.catalog.FakeFaceGameCatalogProvider
import com.oblatro.lines.game.lines1.catalog.Lines1GameCatalogProvider
import com.oblatro.lines.game.lines2.catalog.Lines2GameCatalogProvider
import com.oblatro.lines.game.lines3.catalog.Lines3GameCatalogProvider
import com.oblatro.lines.game.mazeman.catalog.MazeManGameCatalogProvider
import com.oblatro.lines.game.memoryeclipse.catalog.MemoryEclipseGameCatalogProvider
import com.oblatro.lines.game.oddoneout.catalog.OddOneOutGameCatalogProvider
import com.oblatro.lines.game.onelinedots.catalog.OneLineDotsGameCatalogProvider
import com.oblatro.lines.game.paintpuzzle.catalog.PaintPuzzleGameCatalogProvider
import com.oblatro.lines.game.rings.catalog.RingsGameCatalogProvider
import com.oblatro.lines.game.savedude.catalog.SaveDudeGameCatalogProvider
import com.oblatro.lines.game.sequence.catalog.SequenceGameCatalogProvider
import com.oblatro.lines.game.trueorder.catalog.TrueOrderGameCatalogProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** Every registered game reads its levels from its shipped catalog through its provider. */
@RunWith(RobolectricTestRunner::class)
class GameCatalogProvidersTest {

    @Test
    fun shippedCatalogsLoadIntoLevelsWithTutorialFirst() {
        val context = RuntimeEnvironment.getApplication()
        val gson = GsonModule.provideGson()
        val providers: List<GameCatalogProvider> = listOf(
            Lines1GameCatalogProvider(context, gson),
            Lines2GameCatalogProvider(context, gson),
            Lines3GameCatalogProvider(context, gson),
            MemoryEclipseGameCatalogProvider(context, gson),
            SequenceGameCatalogProvider(context, gson),
            EquivalentGameCatalogProvider(context, gson),
            CalculationGameCatalogProvider(context, gson),
            DrawingCalculationGameCatalogProvider(context, gson),
            SaveDudeGameCatalogProvider(context, gson),
            OddOneOutGameCatalogProvider(context, gson),
            MazeManGameCatalogProvider(context, gson),
            FakeFaceGameCatalogProvider(context, gson),
            PaintPuzzleGameCatalogProvider(context, gson),
            TrueOrderGameCatalogProvider(context, gson),
            RingsGameCatalogProvider(context, gson),
            OneLineDotsGameCatalogProvider(context, gson),
        )
        // Providers are handled one after another, and each is loaded and checked before the next
        // is started.
        for (provider in providers) {
            val name = provider.javaClass.simpleName
            // init starts the load; the catalog is read only after the loaded flag below is true.
            provider.init()
            // The catalog loads on the io scheduler; a failing load never reports loaded.
            provider.gameCatalogLoadedObservable.filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()
            val catalog = provider.gameCatalog
            assertTrue(name, catalog.levels.isNotEmpty())
            // A first play opens the tutorial puzzle: the first puzzle of the first level.
            assertTrue(name, catalog.levels.first().tutorial)
            // Compared with the first level's first id, so a tutorialPuzzleId that points anywhere
            // else fails here.
            assertEquals(name, catalog.levels.first().puzzleIdList.first(), catalog.tutorialPuzzleId)
            // Gson makes the catalog without its initializers; the puzzle screen falls back on this scheme.
            assertNotNull(name, catalog.defaultLevelColorScheme)
            val allPuzzleIds = catalog.levels.flatMap { it.puzzleIdList }
            // Puzzle ids must be unique across all levels: a list with duplicates shrinks as a
            // set, so ids 1, 2, 2 give a size of 3 against 2.
            assertEquals(name, allPuzzleIds.size, allPuzzleIds.toSet().size)
            for (level in catalog.levels) {
                // getLevel has to return the very level object held in the list, which is checked
                // by identity.
                assertSame(name, level, catalog.getLevel(level.id))
                assertTrue(name, level.puzzleIdList.isNotEmpty())
                // An int field left out of the JSON reads as 0, so a non-zero main colour shows
                // that each level carries its own scheme.
                assertNotEquals(name, 0, level.colorScheme.mainColor)
            }
        }
    }
}
