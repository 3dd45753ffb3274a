/*
 * Builds the demo puzzle list by combining the solved and unlocked puzzle id streams from the
 * local database. Each emission rebuilds one DemoPuzzle per fixed demo id, pairing it with its
 * list position, a preview drawable and a solved, open or locked state.
 */
package com.oblatro.lines.memory_eclipse.demo

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.demo.DemoContentProvider
import com.oblatro.lines.demo.DemoPuzzle
import com.oblatro.lines.demo.DemoPuzzleState
import com.oblatro.lines.memory_eclipse.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class MemoryEclipseDemoContentProvider
@Inject constructor (
    private val localDatabase: LocalDatabase
) : DemoContentProvider {

    // Demo ids in display order; the position of each id, not the id itself, picks its preview
    // drawable below.
    override fun getDemoPuzzleIds(): List<Long> {
        return listOf(0, 1, 6, 14, 15)
    }

    override fun getPuzzleListObservable(): Observable<List<DemoPuzzle>> {
        val solvedPuzzleIdListObservable = localDatabase.memoryEclipsePuzzleDao().getSolvedPuzzleIdListObservable()
        val unlockedPuzzleIdListObservable = localDatabase.memoryEclipsePuzzleDao().getUnlockedPuzzleIdListObservable()
        // combineLatest emits only after both database streams have emitted once, then rebuilds
        // the whole list whenever either changes; solved wins over unlocked, so an id in both
        // lists, such as 6, becomes SOLVED.
        return Observable.combineLatest(
            solvedPuzzleIdListObservable,
            unlockedPuzzleIdListObservable,
            BiFunction { solvedPuzzleIds: List<Long>, unlockedPuzzleIds: List<Long> ->
                getDemoPuzzleIds().mapIndexed { index, puzzleId ->
                    val demoPuzzleState: DemoPuzzleState =
                        if (solvedPuzzleIds.contains(puzzleId)) DemoPuzzleState.SOLVED
                        else if (unlockedPuzzleIds.contains(puzzleId)) DemoPuzzleState.OPEN
                        else DemoPuzzleState.LOCKED
                    // Index 4 and beyond share the fifth preview; with the ids above, index 4 is
                    // id 15.
                    val previewDrawableResId: Int = when(index) {
                        0 -> R.drawable.memory_eclipse_demo_preview_1
                        1 -> R.drawable.memory_eclipse_demo_preview_2
                        2 -> R.drawable.memory_eclipse_demo_preview_3
                        3 -> R.drawable.memory_eclipse_demo_preview_4
                        else -> R.drawable.memory_eclipse_demo_preview_5
                    }
                    return@mapIndexed DemoPuzzle(puzzleId, index, previewDrawableResId, demoPuzzleState)
                }
            }
        )
    }
}
