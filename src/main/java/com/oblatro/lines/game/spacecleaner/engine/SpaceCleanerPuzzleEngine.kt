/*
 * Runs the laser-linking puzzle: loadPuzzle builds an unlinked grid from a layout, then
 * onSectorTouched grows or cuts chains of links between neighbouring sectors and onSectorTouchUp
 * ends a drag. A chain runs from a START sector through each sector's exit side to the next
 * sector's entrance side. After each change the same mutable wrapper is pushed to
 * puzzleDataObservable; once every asteroid has an entrance, touches stop and
 * onPuzzleSuccessObservable fires.
 */
package com.oblatro.lines.game.spacecleaner.engine

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class SpaceCleanerPuzzleEngine
    @Inject constructor() {
    // loadPuzzle swaps the data inside this one wrapper, and every emission reuses it, so
    // subscribers see sectors mutated in place.
    private val puzzleDataWrapper = PuzzleData.Wrapper()
    private val puzzleData get() = puzzleDataWrapper.data
    // Set by loadPuzzle and cleared on success; while false, touches are dropped.
    private var enabled = false

    // Replays the latest wrapper to new subscribers; toSerialized serializes concurrent onNext
    // calls.
    private val puzzleDataSubject = BehaviorSubject.create<PuzzleData.Wrapper>().toSerialized()
    val puzzleDataObservable: Observable<PuzzleData.Wrapper> get() = puzzleDataSubject

    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleSuccessObservable: Observable<Unit> get() = onPuzzleSuccessSubject

    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()
    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    fun loadPuzzle(spaceGridLayout: SpaceGridLayout) {
        // Sectors take their type from the layout cell at the same row and column and start
        // unlinked, with no previous touch.
        puzzleDataWrapper.data = PuzzleData(
            rowCount = spaceGridLayout.rowCount,
            columnCount = spaceGridLayout.columnCount,
            sectors = List(spaceGridLayout.rowCount) { row ->
                List(spaceGridLayout.columnCount) { column -> Sector(spaceGridLayout.sectors[row][column]) }
            })

        refreshPuzzleData()
        enabled = true
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    fun pause() {

    }

    fun resume() {

    }

    fun restart() {
        // forEach yields Unit, so the elvis return fires only when no puzzle is loaded.
        puzzleData?.sectors?.asSequence()?.flatMap { it.asSequence() }?.forEach {
            it.laserEntranceDirection = null
            it.laserExitDirection = null
        } ?: return

        refreshPuzzleData()
    }

    fun onSectorTouched(location: Location) {
        if (!enabled) return
        puzzleData ?: return
        val currentSector: Sector = puzzleData?.sectors?.getOrNull(location.row)?.getOrNull(location.column)
            ?: return //location somehow is out of puzzle grid bounds?

        // Read before the location is overwritten; it is non-null only while a drag continues,
        // since onSectorTouchUp clears it.
        val prevSector = puzzleData?.prevTouchedSectorLocation?.let { puzzleData?.sectors?.get(it.row)?.get(it.column) }
        puzzleData?.prevTouchedSectorLocation = location.copy()

        // Other types only record the touch location.
        if (currentSector.type != SectorType.ASTEROID && currentSector.type != SectorType.START) return

        currentSector.laserExitDirection?.let { laserExitDirection ->
            var row = location.row
            var column = location.column

            // A fresh touch on a linked sector cuts everything after it. Example: START (0,0)
            // exits RIGHT to (0,1), which exits BOTTOM to (1,1) with no exit; tapping (0,0) clears
            // (0,1) and (1,1), stopping on the null exit. The touched sector keeps its entrance.
            if(prevSector == null) {
                // disconnect all sectors below
                currentSector.laserExitDirection = null
                var nextConnectedDirection: Direction? = laserExitDirection

                while (nextConnectedDirection != null) {
                    when (nextConnectedDirection) {
                        Direction.LEFT -> column--
                        Direction.TOP -> row--
                        Direction.RIGHT -> column++
                        Direction.BOTTOM -> row++
                    }

                    // Read before the clears below, or the walk would stop after one sector.
                    nextConnectedDirection = puzzleData?.sectors?.get(row)?.get(column)?.laserExitDirection

                    puzzleData?.sectors?.get(row)?.get(column)?.laserEntranceDirection = null
                    puzzleData?.sectors?.get(row)?.get(column)?.laserExitDirection = null
                }
            } else { // user moved finger down from current asteroid, now if needed just disconnect it's neighbour
                when (laserExitDirection) {
                    Direction.LEFT -> column--
                    Direction.TOP -> row--
                    Direction.RIGHT -> column++
                    Direction.BOTTOM -> row++
                }

                val downwardNeighbour = puzzleData?.sectors?.get(row)?.get(column) ?: return

                // Only a chain tail is unlinked, so dragging back from the tail onto its
                // predecessor removes one link; otherwise nothing changes.
                if(downwardNeighbour.laserExitDirection == null) {
                    currentSector.laserExitDirection = null

                    // disconnect downward neighbour
                    downwardNeighbour.laserEntranceDirection = null
                }
            }

            // Returning here skips linking and the success check.
            refreshPuzzleData()
            return
        }

        // The first neighbour able to emit, in the order top, left, bottom, right, is linked.
        if (location.row > 0) { // analyze top
            // Only a START without an exit or a chain tail can emit; once an entrance is set, the
            // later checks do nothing, so at most one link forms.
            puzzleData?.sectors?.get(location.row - 1)?.get(location.column)?.let { candidateSector ->
                if (candidateSector.canEmitLaser && currentSector.laserEntranceDirection == null) {
                    candidateSector.laserExitDirection = Direction.BOTTOM
                    currentSector.laserEntranceDirection = Direction.TOP
                }
            }
        }

        if (location.column > 0) { // analyze left
            puzzleData?.sectors?.get(location.row)?.get(location.column - 1)?.let { candidateSector ->
                if (candidateSector.canEmitLaser && currentSector.laserEntranceDirection == null) {
                    candidateSector.laserExitDirection = Direction.RIGHT
                    currentSector.laserEntranceDirection = Direction.LEFT
                }
            }
        }

        if (location.row < puzzleData!!.rowCount - 1) { // analyze bottom
            puzzleData?.sectors?.get(location.row + 1)?.get(location.column)?.let { candidateSector ->
                if (candidateSector.canEmitLaser && currentSector.laserEntranceDirection == null) {
                    candidateSector.laserExitDirection = Direction.TOP
                    currentSector.laserEntranceDirection = Direction.BOTTOM
                }
            }
        }

        if (location.column < puzzleData!!.columnCount - 1) { // analyze right
            puzzleData?.sectors?.get(location.row)?.get(location.column + 1)?.let { candidateSector ->
                if (candidateSector.canEmitLaser && currentSector.laserEntranceDirection == null) {
                    candidateSector.laserExitDirection = Direction.LEFT
                    currentSector.laserEntranceDirection = Direction.RIGHT
                }
            }
        }

        // check if all asteroids tapped
        puzzleData?.sectors?.asSequence()
            ?.flatMap { it.asSequence() }
            ?.filter { it.type == SectorType.ASTEROID }
            ?.all { it.laserEntranceDirection != null }
            ?.let { totalAsteroids ->
                if (totalAsteroids) {
                    // all() is true on an empty sequence, so a grid with no asteroids succeeds on
                    // the first touch that gets here.
                    enabled = false
                    onPuzzleSuccessSubject.onNext(Unit)
                }
            }

        // Runs after the success event too, so observers get the final grid.
        refreshPuzzleData()
    }

    fun onSectorTouchUp() {
        // The next touch then counts as fresh, so touching a linked sector cuts its chain instead
        // of backtracking.
        puzzleData?.prevTouchedSectorLocation = null
    }

    private fun refreshPuzzleData() {
        puzzleDataSubject.onNext(puzzleDataWrapper)
    }
}
