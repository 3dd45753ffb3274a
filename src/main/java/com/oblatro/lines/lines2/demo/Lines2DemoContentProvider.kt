/*
 * Builds the demo puzzle list by combining two live id lists from the local database, solved and
 * unlocked, into DemoPuzzle entries. combineLatest emits nothing until both sources have emitted
 * once, then rebuilds the whole list whenever either changes, always walking the fixed demo id
 * list so order and positions stay the same.
 */
package com.oblatro.lines.lines2.demo

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.demo.DemoContentProvider
import com.oblatro.lines.demo.DemoPuzzle
import com.oblatro.lines.demo.DemoPuzzleState
import com.oblatro.lines.lines2.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class Lines2DemoContentProvider @Inject constructor(
        private val localDatabase: LocalDatabase
) : DemoContentProvider {

    override fun getDemoPuzzleIds(): List<Long> {
        // The order of these ids sets each demo puzzle's position and preview image.
        return listOf(1L, 6L, 14L, 18L, 30L)
    }

    override fun getPuzzleListObservable(): Observable<List<DemoPuzzle>> {
        return Observable.combineLatest(
                localDatabase.lines2PuzzleDao().getSolvedPuzzleIdListObservable(),
                localDatabase.lines2PuzzleDao().getUnlockedPuzzleIdListObservable(),
                BiFunction<List<Long>, List<Long>, List<DemoPuzzle>>
                { solvedPuzzleIds, unlockedPuzzleIds ->
                    val demoPuzzleList = arrayListOf<DemoPuzzle>()
                    getDemoPuzzleIds().forEachIndexed { index, id ->
                        demoPuzzleList.add(DemoPuzzle(
                                id,
                                index,
                                previewRes = when (index) {
                                    // Index 3, id 18, gets preview 4; index 4 and any later index
                                    // fall to preview 5.
                                    0 -> R.drawable.lines_2_demo_preview_1
                                    1 -> R.drawable.lines_2_demo_preview_2
                                    2 -> R.drawable.lines_2_demo_preview_3
                                    3 -> R.drawable.lines_2_demo_preview_4
                                    else -> R.drawable.lines_2_demo_preview_5
                                },
                                state = when {
                                    // Solved is checked first, so an id in both lists shows as
                                    // SOLVED; an id in neither is LOCKED.
                                    solvedPuzzleIds.contains(id) -> DemoPuzzleState.SOLVED
                                    unlockedPuzzleIds.contains(id) -> DemoPuzzleState.OPEN
                                    else -> DemoPuzzleState.LOCKED
                                }
                        ))
                    }

                    demoPuzzleList
                }
        )
    }

}
