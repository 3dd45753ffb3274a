/*
 * Pairs a countdown bar from the inflated view_timer layout with a text of whole seconds left, and
 * passes setup, cancel, pause and resume on to the bar.
 */
package com.oblatro.lines.lines3.puzzle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.textview.MaterialTextView
import com.oblatro.lines.lines3.R
import com.oblatro.lines.lines3.level.LevelColorScheme
import kotlin.math.roundToInt

class Lines3TimerView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    private val view: View = inflate(context, R.layout.view_timer, this)

    private val timerView: Lines3TimerCountdownView = view.findViewById(R.id.tcvTimer)
    val tvTime: MaterialTextView = view.findViewById(R.id.tvTime)

    fun setup(colorScheme: LevelColorScheme) {
        timerView.setup(colorScheme)
    }

    fun startCountdown(duration: Long, delay: Long, listener: (timePassed: Float) -> Unit) {
        //timer text
        tvTime.text = (duration / 1000).toInt().toString()
        tvTime.invalidate()

        timerView.startCountdown(duration, delay) {
            listener(it)

            // Whole seconds of the duration minus whole seconds elapsed; e.g. duration 10000 at
            // fraction 0.25 gives 10 - 2500/1000 = 8. The text is set only when this number
            // changes, not on every frame.
            val timeToSet =
                (duration / 1000).toInt() - (duration * it).roundToInt() / 1000
            if (tvTime.text.toString() != timeToSet.toString())
                tvTime.text = timeToSet.toString()
        }
    }

    fun cancel() = timerView.cancel()

    fun pause() = timerView.pause()

    fun resume() = timerView.resume()
}
