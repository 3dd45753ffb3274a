/*
 * Holds the state a puzzle view draws from: the dot list, several patterns, layout values, radius
 * options and paint. A pattern's lines are pairs of indices into dots, so the lookups here turn
 * those indices into Lines3Dot objects. updateConnections toggles lines in currentPattern, while
 * getDotForEvent and updateDotsDistanceToFinger compare MotionEvent coordinates with dot centers.
 * Dots must be filled in before any index lookup.
 */
package com.oblatro.lines.lines3.engine.puzzle.model

import android.view.MotionEvent
import com.oblatro.lines.lines3.engine.puzzle.Lines3PaintManager
import com.oblatro.lines.lines3.engine.puzzle.Lines3RadiusOptions
import com.oblatro.lines.lines3.engine.puzzle.Lines3ViewOptions
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

data class Lines3DrawData(
    val line: Lines3Line? = null,
    val dots: MutableList<Lines3Dot> = mutableListOf(),
    val bg: BackgroundPosition = BackgroundPosition(),
    var currentPattern: Lines3Pattern? = null,
    val previewPattern: Lines3Pattern? = null,
    val successPattern: Lines3Pattern? = null,
    val tipsPattern: Lines3Pattern? = null,
    val failPattern: Lines3FailPattern? = null,
    val tutorialPattern: Lines3TutorialPattern? = null,
    val puzzlePosition: Int = -1,
    val puzzleId: Long = -1,
    val values: ViewValues = ViewValues(),
    val dotsRadius: Lines3RadiusOptions = Lines3RadiusOptions(),
    val viewOptions: Lines3ViewOptions,
    val paint: Lines3PaintManager
) {
    class ViewValues(
        var spacePercent: Float = 0f,
        var space: Float = 0f,
        var offsetDistance: Float = 0f,
        var extraPaddingPercent: Float = 0f
    )

    class BackgroundPosition(
        val left: Float = 0f,
        val top: Float = 0f,
        val right: Float = 0f,
        val bottom: Float = 0f
    )

    companion object {
        /**
         * The paint manager is built from the same view and radius options that the instance
         * receives, and dots start empty.
         */
        fun getDefaultDrawData(): Lines3DrawData {
            val radiusOptions = Lines3RadiusOptions()
            val viewOptions = Lines3ViewOptions()
            val paint = Lines3PaintManager(viewOptions.colorsScheme, radiusOptions.static)

            return Lines3DrawData(dotsRadius = radiusOptions, viewOptions = viewOptions, paint = paint)
        }
    }

    fun getDot(pos: Int): Lines3Dot {
        return dots[pos]
    }

    /**
     * This is the grid size, not dots.size, and nothing here checks that the two match.
     */
    val dotsAmount: Int
        get() = viewOptions.columnsAmount * viewOptions.linesAmount

    /**
     * Adds every line's first-end dot, then every second-end dot, so a dot shared by several lines
     * appears more than once. A null pattern gives an empty list.
     */
    fun getAllDotsConnections(pattern: Lines3Pattern?): MutableList<Lines3Dot> {
        val result = mutableListOf<Lines3Dot>()
        result.addAll(pattern?.lines?.map { dots[it.first] } ?: emptyList())
        result.addAll(pattern?.lines?.map { dots[it.second] } ?: emptyList())
        return result
    }

    /**
     * Works as a toggle. A line that already exists in either direction is removed: with (2,5)
     * stored, calling (5,2) removes it. Otherwise (dotFrom, dotTo) is appended, and the pattern is
     * created if it is null.
     */
    fun updateConnections(dotFrom: Int, dotTo: Int) {
        val line = Pair(dotFrom, dotTo)
        val reverseLine = Pair(dotTo, dotFrom)

        when {
            currentPattern?.lines?.contains(line) == true -> {
                // copy keeps the pattern's other fields, and minus drops only the first matching
                // pair.
                currentPattern = currentPattern?.let { it.copy(lines = it.lines - line) }
            }
            currentPattern?.lines?.contains(reverseLine) == true -> {
                currentPattern = currentPattern?.let { it.copy(lines = it.lines - reverseLine) }
            }
            currentPattern == null -> {
                currentPattern = Lines3Pattern(mutableListOf(line))
            }
            else -> {
                currentPattern = currentPattern?.let { it.copy(lines = it.lines + line) }
            }
        }
    }

    /**
     * A dot counts as connected when it is an endpoint of any line in currentPattern.
     */
    fun checkDotConnected(dot: Lines3Dot): Boolean {
        return getAllDotsConnections(currentPattern).contains(dot)
    }

    fun getLinesFromPattern(pattern: Lines3Pattern?): MutableList<Pair<Lines3Dot, Lines3Dot>> {
        val lines = mutableListOf<Pair<Lines3Dot, Lines3Dot>>()
        pattern?.lines?.forEach {
            lines.add(
                Pair(
                    dots[it.first],
                    dots[it.second]
                )
            )
        }
        return lines
    }

    /**
     * Stores the straight-line distance from the touch point to each center; an offset of (3,4)
     * gives 5.
     */
    fun updateDotsDistanceToFinger(event: MotionEvent) {
        dots.forEach {
            val dx = abs(event.x - it.center.first)
            val dy = abs(event.y - it.center.second)

            it.distanceToFinger = sqrt(dx.pow(2) + dy.pow(2))
        }
    }

    /**
     * The hit area is a square, since each axis is checked separately. The first dot in list order
     * wins, and the result is null when no dot is close enough.
     */
    fun getDotForEvent(event: MotionEvent, offsetDistance: Float): Lines3Dot? {
        return dots.firstOrNull {
            val dx = abs(event.x - it.center.first)
            val dy = abs(event.y - it.center.second)

            dx < offsetDistance && dy < offsetDistance
        }
    }

    fun resetDots() {
        dots.forEach {
            it.state = Lines3DotState.STATIC
            // -1 marks the distance as not yet measured.
            it.distanceToFinger = -1f
        }
    }
}
