/*
 * Sends synthetic touches to a puzzle view, mapping board coordinates to view pixels through a
 * matrix that it reads from the view by reflection. tap and swipe build MotionEvents with one
 * shared down time, dispatch them straight to the view and then idle the app, so the view's
 * reactions run before the caller checks anything. Two AppDriver extensions also step the daily
 * challenge day by day and start a challenge game from Home.
 */
package com.oblatro.lines.game

import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.challenge.GameplayFragment
import com.oblatro.lines.game.base.GameDescriptionFragment

/**
 * Touches a puzzle view as a finger does: board points are mapped to view pixels through the
 * view's own board matrix (the one whose inverse it applies to every touch), if it has one.
 */
class BoardTouches(private val app: AppDriver, private val view: View, private val matrixField: String? = null) {

    /** A private field of the view, such as the board it draws; "board.fitMatrix" reads a field of that field. */
    fun <T> field(name: String): T = @Suppress("UNCHECKED_CAST") (name.split('.').fold<String, Any>(view) { owner, part ->
        owner.javaClass.getDeclaredField(part).apply { isAccessible = true }.get(owner)
    } as T)

    /**
     * Without a matrix field, points pass through unchanged. mapPoints changes the array in place,
     * so a matrix that scales by 2 maps board (10, 5) to (20, 10).
     */
    private fun toView(x: Float, y: Float): FloatArray =
        floatArrayOf(x, y).also { point -> matrixField?.let { field<Matrix>(it).mapPoints(point) } }

    private fun send(action: Int, downTime: Long, time: Long, point: FloatArray) {
        // The event is recycled right after dispatch, returning it to the pool.
        val event = MotionEvent.obtain(downTime, time, action, point[0], point[1], 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A tap on the board point (x, y). */
    fun tap(x: Float, y: Float) {
        val point = toView(x, y)
        // Down and up share one down time, with the up 50 ms later, so the view sees a single
        // short press.
        val downTime = SystemClock.uptimeMillis()
        send(MotionEvent.ACTION_DOWN, downTime, downTime, point)
        send(MotionEvent.ACTION_UP, downTime, downTime + 50, point)
        app.idle(100)
    }

    /** A quick swipe from board point (x, y) by (dx, dy) board units. */
    fun swipe(x: Float, y: Float, dx: Float, dy: Float) {
        val downTime = SystemClock.uptimeMillis()
        send(MotionEvent.ACTION_DOWN, downTime, downTime, toView(x, y))
        // Four moves at quarter steps, 10 ms apart; for x = 0 and dx = 8 they land at 2, 4, 6 and
        // 8 before the up.
        for (step in 1..4) send(MotionEvent.ACTION_MOVE, downTime, downTime + step * 10L, toView(x + dx * step / 4, y + dy * step / 4))
        send(MotionEvent.ACTION_UP, downTime, downTime + 50, toView(x + dx, y + dy))
        app.idle(100)
    }
}

/** Moves the daily challenge on to the given day the way its coordinator does, one day at a time. */
fun AppDriver.moveChallengeToDay(day: Int) {
    val challengeCoordinator = (activity.application as LinesApplication).challengeCoordinator
    // If the day is already reached, nothing runs; otherwise each next day must appear before
    // startNextDay is called again.
    while (challengeCoordinator.dayNumberObservable.blockingFirst() < day) {
        val next = challengeCoordinator.dayNumberObservable.blockingFirst() + 1
        challengeCoordinator.startNextDay()
        waitFor("challenge day $next") { challengeCoordinator.dayNumberObservable.blockingFirst() == next }
    }
}

/** From Home: opens the challenge tab, picks the game's card and starts it from its description card. */
fun AppDriver.startChallengeGame(gameName: String): GameplayFragment {
    tapText("Challenge")
    tapText(gameName)
    // The description card's start panel takes the tap that begins the game.
    tap(await<GameDescriptionFragment>().requireView().findViewById(R.id.start_color_press_panel_view))
    return await<GameplayFragment>()
}
