/*
 * Builds the live demo puzzle list by merging the solved and unlocked id streams from the
 * database. Whenever either table changes, each fixed demo id is rated solved, open or locked. It
 * is then paired with its list position and a preview picture, and the whole list is emitted
 * again.
 */
package com.oblatro.lines.calculation.demo

import com.oblatro.lines.calculation.R
import com.oblatro.lines.calculation.database.CalculationDatabase
import com.oblatro.lines.demo.DemoContentProvider
import com.oblatro.lines.demo.DemoPuzzle
import com.oblatro.lines.demo.DemoPuzzleState

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class CalculationDemoContentProvider @Inject constructor(
    private val calculationDatabase: CalculationDatabase
) : DemoContentProvider {

    /**
     * Order matters: a puzzle's position here becomes its index and chooses its preview image.
     */
    override fun getDemoPuzzleIds(): List<Long> = listOf(0L, 1L, 6L, 14L, 15L)

    override fun getPuzzleListObservable(): Observable<List<DemoPuzzle>> {
        val solvedPuzzleListObservable =
            calculationDatabase.puzzleDao().getSolvedPuzzleIdListObservable()
        val unlockedPuzzleListObservable =
            calculationDatabase.puzzleDao().getUnlockedPuzzleIdListObservable()
        // combineLatest emits nothing until both queries have produced a first list, then emits on
        // every change to either one.
        return Observable.combineLatest(solvedPuzzleListObservable, unlockedPuzzleListObservable,
            BiFunction { solvedPuzzleIds: List<Long>, unlockedPuzzleIds: List<Long> ->
                val puzzles = mutableListOf<DemoPuzzle>()
                getDemoPuzzleIds().forEachIndexed { index, puzzleId ->
                    val puzzleState = when {
                        // Solved is tested first, so an id present in both tables counts as
                        // solved, not open; an id in neither is locked.
                        puzzleId in solvedPuzzleIds -> DemoPuzzleState.SOLVED
                        puzzleId in unlockedPuzzleIds -> DemoPuzzleState.OPEN
                        else -> DemoPuzzleState.LOCKED
                    }
                    puzzles.add(
                        DemoPuzzle(
                            puzzleId, index,
                            when (index) {
                                // The index picks the preview: id 14 sits at index 3 and gets
                                // preview 4, while index 4 and any later one fall to preview 5.
                                0 -> R.drawable.calculation_demo_preview_1
                                1 -> R.drawable.calculation_demo_preview_2
                                2 -> R.drawable.calculation_demo_preview_3
                                3 -> R.drawable.calculation_demo_preview_4
                                else -> R.drawable.calculation_demo_preview_5
                            },
                            puzzleState
                        )
                    )
                }
                puzzles
            })
    }
}
