/*
 * Builds the demo puzzle list from a fixed set of five puzzle ids, recomputing every entry's
 * position, preview and state whenever the database's solved or unlocked id stream emits.
 */
package com.oblatro.lines.equivalent.demo

import com.oblatro.lines.demo.DemoContentProvider
import com.oblatro.lines.demo.DemoPuzzle
import com.oblatro.lines.demo.DemoPuzzleState
import com.oblatro.lines.equivalent.R
import com.oblatro.lines.equivalent.database.EquivalentDatabase

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class EquivalentDemoContentProvider @Inject constructor(
    private val equivalentDatabase: EquivalentDatabase
) : DemoContentProvider {

    override fun getDemoPuzzleIds(): List<Long> {
        return listOf(0L, 1L, 6L, 14L, 15L)
    }

    override fun getPuzzleListObservable(): Observable<List<DemoPuzzle>> {
        // combineLatest waits until both streams have emitted once, then pairs each new list with
        // the other stream's latest list.
        return Observable.combineLatest<List<Long>, List<Long>, List<DemoPuzzle>>(
            equivalentDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
            equivalentDatabase.puzzleDao().getUnlockedPuzzleIdListObservable(),
            BiFunction { solvedPuzzleIds, unlockedPuzzleIds ->
                return@BiFunction getDemoPuzzleIds().mapIndexed { index, puzzleId ->
                    DemoPuzzle(
                        id = puzzleId,
                        position = index,
                        previewRes = when (index) {
                            // The preview follows list position, not id: index 3 (id 14) gets
                            // preview 4, and index 4 or beyond gets preview 5.
                            0 -> R.drawable.equivalent_demo_preview_1
                            1 -> R.drawable.equivalent_demo_preview_2
                            2 -> R.drawable.equivalent_demo_preview_3
                            3 -> R.drawable.equivalent_demo_preview_4
                            else -> R.drawable.equivalent_demo_preview_5
                        },
                        state = when {
                            // Solved wins over unlocked when an id is in both lists, and an id in
                            // neither list is LOCKED.
                            puzzleId in solvedPuzzleIds -> DemoPuzzleState.SOLVED
                            puzzleId in unlockedPuzzleIds -> DemoPuzzleState.OPEN
                            else -> DemoPuzzleState.LOCKED
                        }
                    )
                }
            }
        )

    }
}
