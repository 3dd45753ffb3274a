/*
 * Tests the Rings engine directly, with no view. One engine loads puzzles 0 to 5 in turn and
 * receives ring lists through updateRingList. A success must come only once every ring has type
 * NONE. Success events pile up in one observer across the puzzles, so before puzzle n is cleared
 * the count is n.
 */
package com.oblatro.lines.game.rings

import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.rings.catalog.PuzzleDescriptionProvider
import com.oblatro.lines.game.rings.engine.Ring
import com.oblatro.lines.game.rings.engine.RingsPuzzleEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RingsTest {

    @Test
    fun puzzleIsSolvedOnlyWhenEveryRingIsCleared() {
        val engine = RingsPuzzleEngine(PuzzleDescriptionProvider(RuntimeEnvironment.getApplication(), GsonModule.provideGson()))
        val successes = engine.onPuzzleSuccessObservable.test()
        val boards = engine.boardObservable.test()
        for (puzzleId in 0L..5L) {
            engine.loadPuzzle(puzzleId, 0)
            // The board emitted last, after loading, supplies the puzzle's rings.
            val rings = boards.values().last().ringList
            // The index of the last ring that still has a type. It is -1 if every ring is already
            // NONE, which the assertion rejects.
            val kept = rings.indexOfLast { it.type != Ring.Type.NONE }
            assertTrue("$puzzleId", kept != -1)
            // The unchanged list must not count as solved.
            engine.updateRingList(rings)
            val cleared = rings.map { it.copy(type = Ring.Type.NONE) }
            // Every ring is cleared except the kept one, so there is still no success. For puzzle
            // 3 the count stays at 3.
            engine.updateRingList(cleared.toMutableList().also { it[kept] = rings[kept] })
            assertEquals("$puzzleId", puzzleId, successes.valueCount().toLong())
            engine.updateRingList(cleared)
            // With every ring cleared the count rises by one, for example from 3 to 4 on puzzle 3.
            assertEquals("$puzzleId", puzzleId + 1, successes.valueCount().toLong())
        }
    }
}
