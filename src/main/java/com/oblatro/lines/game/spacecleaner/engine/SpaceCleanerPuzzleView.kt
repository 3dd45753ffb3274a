/*
 * Draws a space puzzle grid and reports which grid cell a finger is on. A fit matrix maps grid
 * space, where each sector is sectorSize square, into the view, and its inverse maps touch points
 * back. Both are rebuilt whenever puzzleData is set or the layout changes. Drawing walks every
 * sector and picks a laser, a laser tip and a sector image from its type and its laser directions.
 * Touches become grid row and column values that subscribers receive through two Rx subjects.
 */
package com.oblatro.lines.game.spacecleaner.engine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withRotation
import androidx.core.graphics.withTranslation
import com.oblatro.lines.game.spacecleaner.R
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.dpToPx
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.roundToInt

class SpaceCleanerPuzzleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {

    companion object {
        /**
         * Passed to MatrixUtils.adjustFitMatrix as the padding on each side of the grid.
         */
        private val HORIZONTAL_PADDING = dpToPx(10f)
    }

    /**
     * Setting this rebuilds both matrices before invalidating, so the next draw and touch use the
     * new grid size.
     */
    var puzzleData: PuzzleData? = null
        set(value) {
            field = value
            adjustFitMatrices()
            invalidate()
        }

    private val fitMatrix = Matrix()
    private val fitInverseMatrix = Matrix()
    /**
     * Sector side length in pixels. Both drawing and hit-testing use grid coordinates in multiples
     * of this value.
     */
    private val sectorSize = dpToPx(85f, context)
    /**
     * One instance is reused and emitted on every touch, so subscribers that keep it must copy its
     * values before the next touch overwrites them.
     */
    private val touchedLocation = Location()

    private val onSectorTouchedSubject = PublishSubject.create<Location>()
    val onSectorTouchedObservable: Observable<Location>
        get() = onSectorTouchedSubject

    private val onSectorTouchUpSubject = PublishSubject.create<Unit>()
    val onSectorTouchUpObservable: Observable<Unit>
        get() = onSectorTouchUpSubject

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Maps the event in place from view pixels into grid coordinates, so the handlers below
        // can divide directly by sectorSize.
        event.transform(fitInverseMatrix)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> onFingerTouch(event)
            MotionEvent.ACTION_UP -> onFingerUp(event)
            else ->
                return true
        }
        // Every event is consumed, so the view keeps getting MOVE and UP after DOWN. Other actions
        // such as CANCEL emit nothing.
        return true
    }

    private fun onFingerTouch(event: MotionEvent) {
        val puzzle = puzzleData ?: return

        // Points outside the grid rectangle, such as those in the padding, are ignored.
        if (event.x < 0 || event.x > puzzle.columnCount * sectorSize) {
            return
        }
        if (event.y < 0 || event.y > puzzle.rowCount * sectorSize) {
            return
        }

        // Truncation picks the cell: with sectorSize 170 px, a point at x 400, y 100 gives row 0,
        // column 2.
        touchedLocation.row = (event.y / sectorSize).toInt()
        touchedLocation.column = (event.x / sectorSize).toInt()
        onSectorTouchedSubject.onNext(touchedLocation)
    }

    private fun onFingerUp(event: MotionEvent) {
        // Touch-up is only reported while a puzzle is set. The event's position is not used.
        puzzleData ?: return
        onSectorTouchUpSubject.onNext(Unit)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The matrices depend on width and height, so they are rebuilt only when the bounds
        // changed.
        if (changed) {
            adjustFitMatrices()
        }
    }

    /**
     * Declared after sectorSize, so that value is already set when this runs. One sector-sized
     * rectangle is shared as bounds by every drawable.
     */
    private val sectorBounds = Rect(0, 0, sectorSize.roundToInt(), sectorSize.roundToInt())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fitMatrix = fitMatrix
        // The fit matrix applies only inside this block, and the canvas is restored afterwards.
        canvas.withMatrix(fitMatrix) {
            drawSpaceGrid(canvas)
        }
    }

    private fun drawSpaceGrid(canvas: Canvas) {
        val puzzle = puzzleData ?: return
        for (row in 0 until puzzle.rowCount) {
            for (column in 0 until puzzle.columnCount) {
                // Sectors are indexed row first, so the list needs rowCount rows of columnCount
                // entries each.
                drawSector(row, column, puzzle.sectors[row][column], canvas)
            }
        }
    }

    private fun drawSector(row: Int, column: Int, sector: Sector, canvas: Canvas) {
        // Empty sectors draw nothing, not even a laser.
        if (sector.type == SectorType.EMPTY) {
            return
        }

        // The laser shape depends on which sides it touches: a straight double beam, an angle, or
        // a single beam for one side. Each drawable is mutated so its settings belong to this
        // sector alone.
        var laserDrawable: Drawable?
        var laserDrawableRotation = 0f
        if (sector.laserEntranceDirection != null && sector.laserExitDirection != null) {
            val isVerticalDoubleLaser = sector.laserEntranceDirection == Direction.TOP && sector.laserExitDirection == Direction.BOTTOM ||
                    sector.laserEntranceDirection == Direction.BOTTOM && sector.laserExitDirection == Direction.TOP
            val isHorizontalDoubleLaser = sector.laserEntranceDirection == Direction.LEFT && sector.laserExitDirection == Direction.RIGHT ||
                    sector.laserEntranceDirection == Direction.RIGHT && sector.laserExitDirection == Direction.LEFT
            val isLeftTopAngle = sector.laserEntranceDirection == Direction.LEFT && sector.laserExitDirection == Direction.TOP ||
                    sector.laserEntranceDirection == Direction.TOP && sector.laserExitDirection == Direction.LEFT
            val isRightTopAngle = sector.laserEntranceDirection == Direction.RIGHT && sector.laserExitDirection == Direction.TOP ||
                    sector.laserEntranceDirection == Direction.TOP && sector.laserExitDirection == Direction.RIGHT
            val isLeftBottomAngle = sector.laserEntranceDirection == Direction.LEFT && sector.laserExitDirection == Direction.BOTTOM ||
                    sector.laserEntranceDirection == Direction.BOTTOM && sector.laserExitDirection == Direction.LEFT
            val isRightBottomAngle = sector.laserEntranceDirection == Direction.RIGHT && sector.laserExitDirection == Direction.BOTTOM ||
                    sector.laserEntranceDirection == Direction.BOTTOM && sector.laserExitDirection == Direction.RIGHT

            if (isVerticalDoubleLaser || isHorizontalDoubleLaser) {
                laserDrawable = ContextCompat.getDrawable(context, R.drawable.img_laser_beam_double)!!.mutate()
                laserDrawable!!.bounds = sectorBounds
                // The double beam is horizontal as drawn, so only a vertical pass is turned 90
                // degrees.
                if (!isHorizontalDoubleLaser) {
                    laserDrawableRotation = 90f
                }
            } else {
                laserDrawable = ContextCompat.getDrawable(context, R.drawable.img_laser_beam_angle)!!.mutate()
                laserDrawable!!.bounds = sectorBounds
                if (isLeftTopAngle) {
                    // The angle drawable already points left-top, no rotation needed
                } else if (isRightTopAngle) {
                    laserDrawableRotation = 90f
                } else if (isLeftBottomAngle) {
                    laserDrawableRotation = 270f
                } else if (isRightBottomAngle) {
                    laserDrawableRotation = 180f
                } else {
                    // Any other pair, for example entrance and exit on the same side, also gets
                    // 270 degrees.
                    laserDrawableRotation = 270f
                }
            }
        } else if (sector.laserEntranceDirection != null || sector.laserExitDirection != null) {
            laserDrawable = ContextCompat.getDrawable(context, R.drawable.img_laser_beam)!!.mutate()
            laserDrawable!!.bounds = sectorBounds
            // When only one side is set, the entrance side wins. Otherwise the exit side sets the
            // rotation.
            if (sector.laserEntranceDirection != null) {
                laserDrawableRotation = laserDirectionToRotation(sector.laserEntranceDirection!!)
            } else if (sector.laserExitDirection != null) {
                laserDrawableRotation = laserDirectionToRotation(sector.laserExitDirection!!)
            }
        } else {
            laserDrawable = null
        }

        var laserTipDrawable: Drawable?
        if (sector.laserEntranceDirection != null && sector.laserExitDirection == null) {
            laserTipDrawable = ContextCompat.getDrawable(context, R.drawable.img_laser_tip)!!.mutate()
            laserTipDrawable!!.bounds = sectorBounds
        } else {
            laserTipDrawable = null
        }

        @DrawableRes
        val sectorDrawableId: Int? = when (sector.type) {
            // The ship image switches on once its laser has an exit, and an asteroid shows
            // fragments once a laser enters it.
            SectorType.START -> if (sector.laserExitDirection == null) R.drawable.img_space_ship_off else R.drawable.img_space_ship_on
            SectorType.STATION -> R.drawable.img_space_station
            SectorType.ASTEROID -> if (sector.laserEntranceDirection == null) R.drawable.img_meteor else R.drawable.img_meteor_fragments
            SectorType.SATELLITE -> R.drawable.img_satellite
            SectorType.ASTRONAUT -> R.drawable.img_astronaut
            // Never reached because of the early return, but needed for an exhaustive when.
            SectorType.EMPTY -> null
        }
        val sectorDrawable = sectorDrawableId?.let { resId ->
            ContextCompat.getDrawable(context, resId)!!.mutate().apply { bounds = sectorBounds }
        }

        // Sector origin in grid space: column 3 with sectorSize 170 px gives left 510.
        val left = column * sectorSize
        val top = row * sectorSize
        canvas.withTranslation(left, top) {
            val centerX = sectorSize / 2f
            val centerY = sectorSize / 2f

            // The laser is rotated about the sector centre so it stays inside its cell. It is
            // drawn first, so the tip and sector image sit on top of it.
            laserDrawable?.let { drawable ->
                canvas.withRotation(laserDrawableRotation, centerX, centerY) {
                    drawable.draw(canvas)
                }
            }
            laserTipDrawable?.let { drawable -> drawable.draw(canvas) }
            sectorDrawable?.let { drawable -> drawable.draw(canvas) }
        }
    }

    private fun laserDirectionToRotation(direction: Direction): Float {
        // Clockwise quarter turns from the left-facing base image: TOP gives 90, RIGHT 180 and
        // BOTTOM 270.
        return when (direction) {
            Direction.LEFT -> 0f
            Direction.TOP -> 90f
            Direction.RIGHT -> 180f
            Direction.BOTTOM -> 270f
        }
    }

    private fun adjustFitMatrices() {
        val puzzle = puzzleData ?: return

        // Content size is the full grid in pixels, fitted into the view's current size.
        MatrixUtils.adjustFitMatrix(
            fitMatrix = fitMatrix,
            contentWidth = puzzle.columnCount * sectorSize,
            contentHeight = puzzle.rowCount * sectorSize,
            targetWidth = width.toFloat(),
            targetHeight = height.toFloat(),
            horizontalPadding = HORIZONTAL_PADDING
        )

        // Matrix.invert leaves its argument untouched when no inverse exists, so the reset keeps
        // touches mapped by identity in that case.
        fitInverseMatrix.reset()
        fitMatrix.invert(fitInverseMatrix)
    }

}
