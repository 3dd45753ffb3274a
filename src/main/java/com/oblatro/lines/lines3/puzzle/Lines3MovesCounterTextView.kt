/*
 * Shows a moves count with two extra labels, tints them from a level color scheme, and plays a
 * two-phase slide whenever the inner counter view reports its show animation starting. `setup`
 * must run first: it applies the colors, records the labels' current x positions and registers the
 * listener that drives both phases. In the in phase the labels slide left while `tvSec` and
 * `tvPlus` fade in. The out phase continues the slide while all three fade out, then restores
 * positions and alphas. `updateMovesCount` changes the text and switches every label between the
 * scheme color and the error color.
 */
package com.oblatro.lines.lines3.puzzle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.google.android.material.textview.MaterialTextView
import com.oblatro.lines.AnimationManager
import com.oblatro.lines.lines3.R
import com.oblatro.lines.lines3.level.LevelColorScheme

class Lines3MovesCounterTextView(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val view: View = inflate(context, R.layout.view_moves_count, this)
    private val tcvMovesCount: Lines3MovesCounterView = view.findViewById(R.id.tcvMovesCount)
    internal val tvMovesCount: MaterialTextView = view.findViewById(R.id.tvMovesCount)
    internal val tvSec: MaterialTextView = view.findViewById(R.id.tvSec)
    internal val tvPlus: MaterialTextView = view.findViewById(R.id.tvPlus)

    /**
     * Used until `setup` supplies a scheme; `updateMovesCount` reads it for the non-error color.
     */
    private var colorScheme: LevelColorScheme = LevelColorScheme.getDefault()

    private val inAnimationManager: AnimationManager by lazy {
        AnimationManager(0f, 1f).setup {
            it.duration = 500L
            it.interpolator = DecelerateInterpolator()
        }
    }

    internal val outAnimationManager: AnimationManager by lazy {
        AnimationManager(0f, 1f).setup {
            it.duration = 500L
            it.interpolator = AccelerateInterpolator()
        }
    }

    fun setup(colorScheme: LevelColorScheme) {
        this.colorScheme = colorScheme
        tcvMovesCount.setup(colorScheme)
        tvMovesCount.setTextColor(colorScheme.mainColor)
        tvSec.setTextColor(colorScheme.mainColor)
        tvPlus.setTextColor(colorScheme.mainColor)

        // Positions read here are what every later cycle slides from and resets to, however many
        // times the animation plays.
        val tvMovesCountStartPos = tvMovesCount.x
        val tvSecStartPos = tvSec.x
        val tvPlusStartPos = tvPlus.x

        tcvMovesCount.setListener(object : Lines3MovesCounterView.IListener {
            override fun onShowAnimationStart() {
                // Slide the labels in, then slide them out and reset to the start positions
                inAnimationManager
                    .onAnimationEnd {
                        // Captured when the in phase ends, so the out phase keeps sliding from
                        // where the labels stopped rather than jumping back to the start.
                        val movesX = tvMovesCount.x
                        val secX = tvSec.x
                        val plusX = tvPlus.x
                        outAnimationManager
                            .onAnimationEnd {
                                tvMovesCount.x = tvMovesCountStartPos
                                tvSec.x = tvSecStartPos
                                tvPlus.x = tvPlusStartPos
                                // Restores the resting state: only the count is visible, while
                                // `tvSec` and `tvPlus` stay hidden until the next in phase fades
                                // them in.
                                tvMovesCount.alpha = 1f
                                tvSec.alpha = 0f
                                tvPlus.alpha = 0f
                            }
                            .animate {
                                // With `width` 400 and `it` 0.5, `delta` is 100, so each label
                                // sits 100 px left of where the out phase began.
                                val delta = width * it / 2
                                tvMovesCount.x = movesX - delta
                                tvSec.x = secX - delta
                                tvPlus.x = plusX - delta
                                tvMovesCount.alpha = 1f - it
                                tvSec.alpha = 1f - it
                                tvPlus.alpha = 1f - it
                            }
                    }
                    .animate {
                        val delta = width * it / 2
                        tvMovesCount.x = tvMovesCountStartPos - delta
                        tvSec.x = tvSecStartPos - delta
                        tvPlus.x = tvPlusStartPos - delta
                        // Only these two labels fade in; `tvMovesCount` keeps its current alpha
                        // during this phase.
                        tvSec.alpha = it
                        tvPlus.alpha = it
                    }
            }
        })
    }

    fun animateMoves() {
        tcvMovesCount.startAnimation()
    }

    /**
     * `first` is the number shown; `second` selects the error color and is passed to the counter
     * view as its alert state.
     */
    fun updateMovesCount(data: Pair<Int, Boolean>) {
        tvMovesCount.text = data.first.toString()

        val textColor =
            if (data.second) LevelColorScheme.getErrorColor()
            else colorScheme.mainColor

        tvMovesCount.setTextColor(textColor)
        tvSec.setTextColor(textColor)
        tvPlus.setTextColor(textColor)

        tcvMovesCount.setMovesAlert(data.second)
    }

}
