package com.oblatro.lines.game.base

import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.oblatro.lines.AppDriver
import com.oblatro.lines.utils.MatrixUtils

/**
 * Taps a puzzle view at a point of its board, placed on the view the way the game's views place
 * their board (scaled to fit, centred, with [horizontalPadding] at the sides).
 */
fun AppDriver.tapBoard(view: View, boardWidth: Float, boardHeight: Float, x: Float, y: Float, horizontalPadding: Float) {
    val point = floatArrayOf(x, y)
    Matrix().also {
        MatrixUtils.adjustFitMatrix(it, boardWidth, boardHeight, view.width.toFloat(), view.height.toFloat(), horizontalPadding)
    }.mapPoints(point)
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, point[0], point[1], 0))
    }
    idle(100)
}
