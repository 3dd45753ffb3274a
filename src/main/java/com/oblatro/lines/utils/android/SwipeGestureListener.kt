/*
 * Turns a fling into at most one SwipeDirection callback. The axis with the larger movement is
 * chosen, and the swipe is reported only when the distance along that axis exceeds 75 and the
 * velocity along it exceeds 100.
 */
package com.oblatro.lines.utils.android

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SwipeGestureListener(
    private val listener: (SwipeDirection) -> Unit
) : GestureDetector.SimpleOnGestureListener() {
    companion object {
        private const val SWIPE_THRESHOLD = 75
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    /**
     * Returning true claims the down event, so later events of the gesture keep reaching the
     * detector and a fling can be seen.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Without the starting event no distance can be measured, so the fling is left unhandled.
        if (event1 == null) {
            return false
        }
        var result = false
        try {
            val diffX = event2.x - event1.x
            val diffY = event2.y - event1.y
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    val direction = if (diffX > 0) SwipeDirection.RIGHT else SwipeDirection.LEFT

                    listener.invoke(direction)

                    result = true
                }
            } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                val direction = if (diffY > 0) SwipeDirection.BOTTOM else SwipeDirection.TOP

                listener.invoke(direction)

                result = true
            }
        } catch (exception: Exception) {
        }
        return result
    }
}
