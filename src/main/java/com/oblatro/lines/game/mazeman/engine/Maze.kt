package com.oblatro.lines.game.mazeman.engine

import android.graphics.PointF
import android.graphics.RectF
import com.oblatro.lines.game.mazeman.catalog.MazeLayout

/**
 * The class describes a maze.
 *
 * @property rowCount row count of the maze
 * @property columnCount column count of the maze
 * @property roomSize size of a room of the maze
 * @property roomColor color of a room of the maze
 * @property wallWidth width of a wall of the maze
 * @property rooms rooms of the maze
 * @property manPosition position of the man of the maze
 * @property finishPosition position of the finish of the maze
 * @property tipLineWidth width of a line of the tip of the maze
 * @property tipRoute route of the tip of the maze
 * @property width width of the maze
 * @property height height of the maze
 * @property puzzleId id of the puzzle of the maze, or -1 if the puzzle is not set
 * @property puzzlePosition position of the puzzle of the maze, or -1 if the puzzle is not set
 */
data class Maze(
    val rowCount: Int = 0,
    val columnCount: Int = 0,
    val roomSize: Float = 0.0F,
    val roomColor: Int = 0,
    val wallWidth: Float = 0.0F,
    val rooms: @JvmSuppressWildcards List<Room> = listOf(),
    val manPosition: PointF = PointF(),
    val finishPosition: PointF = PointF(),
    val tipLineWidth: Float = 0.0F,
    val tipRoute: @JvmSuppressWildcards List<TipRouteSegment> = listOf(),
    val puzzleId: Long = -1L,
    val puzzlePosition: Int = -1
) {

    /**
     * The class describes a room of a maze.
     *
     * @property location location of the room.
     * @property alpha transparency of the room.
     * @property hasLeftWall whether the left side of the room has a wall.
     * @property hasTopWall whether the top side of the room has a wall.
     * @property hasRightWall whether the right side of the room has a wall.
     * @property hasBottomWall whether the bottom side of the room has a wall.
     */
    data class Room(
        val location: MazeLayout.Location,
        var alpha: Float,
        val hasLeftWall: Boolean,
        val hasTopWall: Boolean,
        val hasRightWall: Boolean,
        val hasBottomWall: Boolean
    ) {

        /**
         * Writes into the caller's RectF rather than returning a new one. For example, row 1,
         * column 2 and a room size of 50 give (100, 50, 150, 100).
         */
        fun getBounds(bounds: RectF, roomSize: Float) {
            bounds.set(location.column * roomSize,
                       location.row * roomSize,
                       (location.column + 1) * roomSize,
                       (location.row + 1) * roomSize)
        }

        // Room bounds enlarged on every side by a small fraction of the room size,
        // so that the bounds of neighbouring rooms overlap.
        fun getOverlapBounds(bounds: RectF, roomSize: Float) {
            // For example, a room size of 100 gives an offset of 0.3, so a room in column 2 spans
            // x from 199.7 to 300.3.
            val offset = roomSize * 0.003f
            bounds.set(location.column * roomSize - offset,
                location.row * roomSize - offset,
                (location.column + 1) * roomSize + offset,
                (location.row + 1) * roomSize + offset)
        }
    }

    /**
     * The class describes a segment of the tip route.
     *
     * @property start start point
     * @property end end point
     * @property alpha transparency of the segment.
     */
    data class TipRouteSegment(val start: PointF, val end: PointF, val alpha: Float = 1.0f) {

        fun containsX(x: Float): Boolean {
            // The range is inclusive at both ends and works in either direction. When start.x
            // equals end.x, the else branch matches only that exact x.
            return if (start.x < end.x) {
                x >= start.x && x <= end.x
            } else {
                x <= start.x && x >= end.x
            }
        }

        /**
         * Same rule as containsX, applied to y.
         */
        fun containsY(y: Float): Boolean {
            return if (start.y < end.y) {
                y >= start.y && y <= end.y
            } else {
                y <= start.y && y >= end.y
            }
        }

        /**
         * This is the extent along x whatever the direction, so a segment from 30 to 10 gives 20.
         */
        val absDx get() = Math.abs(end.x - start.x)

        val absDy get() = Math.abs(end.y - start.y)
    }

    /**
     * For example, 10 columns of size 48 give 480.
     */
    val width get() = columnCount * roomSize

    val height get() = rowCount * roomSize
}
