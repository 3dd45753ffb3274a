/*
 * Drives a libGDX fragment's AndroidGraphics by hand. Construction installs NoGpuGL's GL20 and
 * reports a surface the size of the view. After that, the game advances only when frames() calls
 * onDrawFrame. draw turns tile-map points into touch events on the view and draws one frame after
 * each.
 */
package com.oblatro.lines.game.savedude.gdx

import android.os.SystemClock
import android.view.MotionEvent
import com.badlogic.gdx.Game
import com.badlogic.gdx.Screen
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.badlogic.gdx.backends.android.AndroidGraphics

/** Plays the GL thread that this host lacks for a Save the Dude fragment: the surface gets the view's size, then each call draws frames. */
class GdxSurface(private val fragment: AndroidFragmentApplication) {
    private val graphics = fragment.graphics as AndroidGraphics
    val view = graphics.view

    init {
        graphics.setGL20(NoGpuGL.gl20)
        // The size is read here, so the view must already be laid out when the surface is built.
        graphics.onSurfaceChanged(NoGpuGL.gl10, view.width, view.height)
    }

    fun frames(count: Int = 4) = repeat(count) { graphics.onDrawFrame(NoGpuGL.gl10) }

    /** The game's screen, after a few frames. */
    fun screen(): Screen? {
        frames()
        // The cast requires the fragment's listener to be a Game.
        return (fragment.applicationListener as Game).screen
    }

    /** Drags a finger through these points of the 10 x 14 tile map (y up), one touch event a frame, and lifts it at the last. */
    fun draw(points: List<Pair<Float, Float>>) {
        // Pixels per tile across the 10-tile width: a 1080 px view gives 108.
        val scale = view.width / 10f
        // The margin that centres the 14-tile height. At 1080 x 2000 px, the map is 14 x 108 =
        // 1512 px tall, so the margin is 244.
        val bottom = (view.height - Math.round(14 * scale)) / 2
        val time = SystemClock.uptimeMillis()
        (points + points.last()).forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                // The last point is repeated, so index points.size lifts the finger where the
                // stroke ended.
                points.size -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            // Flips y so tiles count upward. For y 2 at 1080 x 2000 px, the touch lands at 2000 -
            // 1 - (244 + 216) = 1539. Events are stamped 16 ms apart.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 16L * i, action, x * scale, view.height - 1 - (bottom + y * scale), 0))
            frames(1)
        }
    }
}
