/*
 * Models one ring on a grid of integer cells, holding its type, rotation in degrees, hook angles
 * and drawing state. Helpers map a neighbouring cell to one of six directions 60 degrees apart,
 * test whether two rings share a line, and turn type names into Type values.
 */
package com.oblatro.lines.game.rings.engine

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect

import kotlin.math.atan2
import kotlin.math.roundToInt

data class Ring(
    var type: Type,
    var rotation: Int,

    var position: Point,
    var hookList: List<Int>,

    var alpha: Float = 1F,
    var scale: Float = 1F,

    var bounds: Rect = Rect(),
    var tapBounds: Rect = Rect(),

    var isPressed: Boolean = false,
    var needToShow: Boolean = true,

    var center: PointF = PointF(0f, 0f)
) {
    enum class Type {
        HOOK,
        TAPPED,
        GREEN,
        YELLOW,
        VIOLET,
        ORANGE,
        TROPIC,
        TORQ,
        PINK,
        BLUE,
        RED,
        NONE
    }

    /**
     * Rotates each hook by the ring's rotation, e.g. hook 300 with rotation 120 gives 60; results
     * stay in 0..359 only while both inputs are non-negative.
     */
    val normalizedHookList: List<Int>
        get() = hookList.map {
            (it + rotation) % 360
        }

    /**
     * Wraps any value into 0..359, e.g. -60 % 360 is -60, then 300.
     */
    fun setNormalizedRotation(newRotation: Int) {
        rotation = newRotation % 360
        if (rotation < 0) {
            rotation += 360
        }
    }

    /**
     * False for HOOK, TAPPED and NONE.
     */
    val isColorRing: Boolean
        get() = listOf(
            Type.GREEN,
            Type.YELLOW,
            Type.VIOLET,
            Type.ORANGE,
            Type.TROPIC,
            Type.TORQ,
            Type.PINK,
            Type.BLUE,
            Type.RED
        )
            .contains(type)

    /**
     * Returns 0 for the adjacent cell at y - 1, then 60 more for each next neighbour in the order
     * checked; any other cell gives -1.
     */
    fun angleTo(ring: Ring): Int {
        return if (ring.position.y == position.y - 1 && ring.position.x == position.x)
            0
        else if (ring.position.y == position.y - 1 && ring.position.x == position.x + 1)
            60
        else if (ring.position.y == position.y && ring.position.x == position.x + 1)
            120
        else if (ring.position.y == position.y + 1 && ring.position.x == position.x)
            180
        else if (ring.position.y == position.y + 1 && ring.position.x == position.x - 1)
            240
        else if (ring.position.y == position.y && ring.position.x == position.x - 1)
            300
        else
            -1
    }

    /**
     * Measured from the +x direction in -180..180, so its zero differs from angleTo(ring).
     */
    fun angleTo(x: Float, y: Float): Int {
        return Math.toDegrees(atan2(y - center.y, x - center.x).toDouble()).roundToInt()
    }

    /**
     * Same column or row counts at any distance, but the x+y diagonal only for the two adjacent
     * cells, e.g. (2,5) is near (3,4) but not (4,3).
     */
    fun isNearWith(ring: Ring): Boolean {
        return (position.x == ring.position.x
                || position.y == ring.position.y
                || (position.x == ring.position.x + 1
                && position.y == ring.position.y - 1)
                || (position.x == ring.position.x - 1
                && position.y == ring.position.y + 1))
                && ring.position != position
    }

    companion object {
        const val ROTATION_STEP = 60

        /**
         * Null and unknown names give NONE; "hooks" maps to HOOK, and no name yields TAPPED.
         */
        fun parseType(type: String?): Type = when (type) {
            "red" -> Type.RED
            "pink" -> Type.PINK
            "torq" -> Type.TORQ
            "blue" -> Type.BLUE
            "green" -> Type.GREEN
            "yellow" -> Type.YELLOW
            "orange" -> Type.ORANGE
            "violet" -> Type.VIOLET
            "tropic" -> Type.TROPIC
            "hooks" -> Type.HOOK
            else -> Type.NONE
        }
    }
}
