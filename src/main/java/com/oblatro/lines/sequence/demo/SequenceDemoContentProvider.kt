/*
 * Supplies the sequence game's demo puzzles: a fixed list of five puzzle ids, plus an observable
 * that joins the database's solved and unlocked id lists into one DemoPuzzle per demo id.
 * combineLatest emits nothing until both database lists have emitted. After that it rebuilds the
 * whole list whenever either one changes.
 */
package com.oblatro.lines.sequence.demo

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.demo.DemoContentProvider
import com.oblatro.lines.demo.DemoPuzzle
import com.oblatro.lines.demo.DemoPuzzleState
import com.oblatro.lines.sequence.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SequenceDemoContentProvider @Inject constructor(private val localDatabase: LocalDatabase) : DemoContentProvider {

    override fun getDemoPuzzleIds(): List<Long> = listOf(0L, 1L, 6L, 14L, 15L)

    override fun getPuzzleListObservable(): Observable<List<DemoPuzzle>> {
        val solvedPuzzleIdListObservable = localDatabase.sequencePuzzleDao().getSolvedPuzzleIdListObservable()
        val unlockedPuzzleIdListObservable = localDatabase.sequencePuzzleDao().getUnlockedPuzzleIdListObservable()
        return Observable.combineLatest(
            solvedPuzzleIdListObservable,
            unlockedPuzzleIdListObservable,
            BiFunction { solvedPuzzleIdList: List<Long>, unlockedPuzzleIdList: List<Long> ->
                getDemoPuzzleIds().mapIndexed { position, puzzleId ->
                    val state = when {
                        // Solved is checked first, so an id found in both lists shows as SOLVED,
                        // and an id found in neither shows as LOCKED.
                        solvedPuzzleIdList.contains(puzzleId) -> DemoPuzzleState.SOLVED
                        unlockedPuzzleIdList.contains(puzzleId) -> DemoPuzzleState.OPEN
                        else -> DemoPuzzleState.LOCKED
                    }
                    // The preview image follows the position in the demo list, not the puzzle id.
                    // For example, puzzle 14 sits at position 3 and gets preview 4. Every position
                    // past 3 shares preview 5.
                    val drawable = when (position) {
                        0 -> R.drawable.sequence_demo_preview_1
                        1 -> R.drawable.sequence_demo_preview_2
                        2 -> R.drawable.sequence_demo_preview_3
                        3 -> R.drawable.sequence_demo_preview_4
                        else -> R.drawable.sequence_demo_preview_5
                    }
                    DemoPuzzle(puzzleId, position, drawable, state)
                }
            })
    }
}
