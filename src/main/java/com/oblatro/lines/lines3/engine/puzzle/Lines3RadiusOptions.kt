/*
 * Holds dot radii for each dot state as fractions of a size, and scales them to real values on
 * demand.
 */
package com.oblatro.lines.lines3.engine.puzzle

data class Lines3RadiusOptions(
    val static: Float = RADIUS_18,
    val inactive: Float = RADIUS_18,
    val connected: Float = RADIUS_24,
    val pressedIn: Float = RADIUS_14,
    val pressedOut: Float = RADIUS_18,
    val focusIn: Float = RADIUS_14,
    val focusOut: Float = RADIUS_24
) {
    /**
     * Multiplies every field by size into a new instance; size 1000 turns static 0.028 into about
     * 28 and connected 0.034 into about 34.
     */
    fun getRealOptions(size: Float) = Lines3RadiusOptions(
        static = static * size,
        inactive = inactive * size,
        connected = connected * size,
        pressedIn = pressedIn * size,
        pressedOut = pressedOut * size,
        focusIn = focusIn * size,
        focusOut = focusOut * size,
    )

    companion object {
        private const val RADIUS_14 = 0.020f
        private const val RADIUS_18 = 0.028f
        private const val RADIUS_24 = 0.034f
    }
}
