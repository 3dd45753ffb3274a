/*
 * Supplies the demo screen with five fixed puzzle ids and a live list of demo puzzles. It merges
 * the solved and unlocked streams from the database, and on every change rebuilds the whole list
 * in the fixed id order, giving each puzzle a state and a preview image chosen by position.
 */
package com.oblatro.lines.drawingcalculation.demo

import com.oblatro.lines.demo.DemoContentProvider
import com.oblatro.lines.demo.DemoPuzzle
import com.oblatro.lines.demo.DemoPuzzleState
import com.oblatro.lines.drawingcalculation.R
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class DrawingCalculationDemoContentProvider @Inject constructor(
    private val drawingCalculationDatabase: DrawingCalculationDatabase
) : DemoContentProvider {

    override fun getDemoPuzzleIds(): List<Long> = listOf(1000L, 2000L, 3000L, 4000L, 4001L)

    /**
     * combineLatest emits nothing until both table streams have emitted once, then a new list on
     * each later emission of either.
     */
    override fun getPuzzleListObservable(): Observable<List<DemoPuzzle>> = Observable.combineLatest(
        drawingCalculationDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
        drawingCalculationDatabase.puzzleDao().getUnlockedPuzzleIdListObservable(),
        BiFunction<List<Long>, List<Long>, List<DemoPuzzle>> { solvedPuzzleIdList, unlockedPuzzleIdList ->
            mutableListOf<DemoPuzzle>().apply {
                getDemoPuzzleIds().forEachIndexed { index, id ->
                    val state = when {
                        // Solved takes priority over unlocked, so an id found in both tables shows
                        // as SOLVED.
                        id in solvedPuzzleIdList -> DemoPuzzleState.SOLVED
                        id in unlockedPuzzleIdList -> DemoPuzzleState.OPEN
                        else -> DemoPuzzleState.LOCKED
                    }

                    // The image is chosen by position, not by id: index 4 (id 4001) and any later
                    // index get the fifth preview.
                    val drawable = when (index) {
                        0 -> R.drawable.drawing_calculation_demo_preview_1
                        1 -> R.drawable.drawing_calculation_demo_preview_2
                        2 -> R.drawable.drawing_calculation_demo_preview_3
                        3 -> R.drawable.drawing_calculation_demo_preview_4
                        else -> R.drawable.drawing_calculation_demo_preview_5
                    }

                    add(DemoPuzzle(id, index, drawable, state))
                }
            }
        }
    )
}
