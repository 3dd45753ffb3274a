/*
 * Supplies a fixed set of demo puzzles and a live list describing them. The list joins the DAO's
 * solved-id and unlocked-id streams. Once both have emitted, each new emission from either one
 * rebuilds the list. Each demo id gets its index as position, a preview chosen by that index, and
 * a state.
 */
package com.oblatro.lines.lines3.demo

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.demo.DemoContentProvider
import com.oblatro.lines.demo.DemoPuzzle
import com.oblatro.lines.demo.DemoPuzzleState
import com.oblatro.lines.lines3.R

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class Lines3DemoContentProvider @Inject constructor(
    private val localDatabase: LocalDatabase
) : DemoContentProvider {

    override fun getDemoPuzzleIds(): List<Long> {
        // Order matters: an id's index here becomes its position and picks its preview image.
        return listOf(1, 3, 13, 36, 46)

    }

    override fun getPuzzleListObservable(): Observable<List<DemoPuzzle>> {
        return Observable.combineLatest(
            localDatabase.lines3PuzzleDao().getSolvedPuzzleIdListObservable(),
            localDatabase.lines3PuzzleDao().getUnlockedPuzzleIdListObservable(),
            BiFunction { solvedPuzzleIds: List<Long>, unlockedPuzzleIds: List<Long> ->
                getDemoPuzzleIds().mapIndexed { order, puzzleId ->
                    DemoPuzzle(
                        id = puzzleId,
                        position = order,
                        previewRes = when (order) {
                            // Indexes 0–3 each get their own preview; index 4 and any ids added
                            // later share the fifth.
                            0 -> R.drawable.lines_3_demo_preview_1
                            1 -> R.drawable.lines_3_demo_preview_2
                            2 -> R.drawable.lines_3_demo_preview_3
                            3 -> R.drawable.lines_3_demo_preview_4
                            else -> R.drawable.lines_3_demo_preview_5
                        },
                        state = when {
                            // Solved is checked first, so an id in both lists is SOLVED; an id in
                            // neither is LOCKED.
                            solvedPuzzleIds.contains(puzzleId) -> DemoPuzzleState.SOLVED
                            unlockedPuzzleIds.contains(puzzleId) -> DemoPuzzleState.OPEN
                            else -> DemoPuzzleState.LOCKED
                        }
                    )
                }
            }
        )
    }
}
