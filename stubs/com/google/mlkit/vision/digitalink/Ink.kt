// Stand-in for ML Kit's ink (ML Kit is not served): strokes of timed points, as drawn.
package com.google.mlkit.vision.digitalink

class Ink private constructor(val strokes: List<Stroke>) {
    class Point private constructor(val x: Float, val y: Float, val timestamp: Long) {
        companion object {
            /**
             * Only the timed form exists here; ML Kit's Ink.Point also has create(x, y) without a
             * timestamp.
             */
            @JvmStatic
            fun create(x: Float, y: Float, timestamp: Long) = Point(x, y, timestamp)
        }
    }

    class Stroke private constructor(val points: List<Point>) {
        class Builder internal constructor() {
            private val points = mutableListOf<Point>()

            fun addPoint(point: Point) = apply { points.add(point) }

            fun build() = Stroke(points.toList())
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    class Builder internal constructor() {
        private val strokes = mutableListOf<Stroke>()

        val isEmpty: Boolean
            get() = strokes.isEmpty()

        fun addStroke(stroke: Stroke) = apply { strokes.add(stroke) }

        fun build() = Ink(strokes.toList())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
