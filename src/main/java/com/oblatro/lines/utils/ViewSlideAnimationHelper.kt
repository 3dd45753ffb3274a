/*
 * Slides two views horizontally at the same time. viewA moves in from one side and comes to rest
 * at zero offset, while viewB moves out the opposite way by viewA's width. Both translation
 * animators run linearly inside one AnimatorSet of fixed duration. viewB is shown when its
 * animator starts and hidden when it ends. If viewA is not laid out yet, the slide waits for its
 * next layout change so the width is known. Pause, resume and cancel all act on the shared set.
 */
package com.oblatro.lines.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class ViewSlideAnimationHelper(
    private val viewA: View,
    private val viewB: View,
    private val slideDuration: Long = 400L
) {
    private enum class SlideDirection {
        FROM_LEFT, FROM_RIGHT
    }

    /**
     * Copies each animated value to viewA's translationX; the start and end values are set anew by
     * every slide.
     */
    private val viewATranslationXAnimator = ValueAnimator().apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
            viewA.translationX = it.animatedValue as Float
        }
    }

    private val viewBTranslationXAnimator = ValueAnimator().apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
            viewB.translationX = it.animatedValue as Float
        }
        // Shows viewB at start, so it can be seen sliding out even if it was hidden by a previous
        // slide.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {
                viewB.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator?) {
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }
        })
        // Hides viewB once its slide ends; onAnimationEnd also follows onAnimationCancel when a
        // running slide is cancelled, so viewB is hidden then too.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator?) {
                viewB.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
    }

    private val slideAnimatorSet = AnimatorSet().apply {
        // The set's duration is applied to both child animators, so they finish together.
        duration = slideDuration
        playTogether(viewATranslationXAnimator, viewBTranslationXAnimator)
    }

    fun slideFromLeft() {
        slide(SlideDirection.FROM_LEFT)
    }

    fun slideFromRight() {
        slide(SlideDirection.FROM_RIGHT)
    }

    private fun slide(slideDirection: SlideDirection) {
        // Stops a slide already running before the animators get new values.
        slideAnimatorSet.cancel()

        // Width is only reliable after layout; for example, a width of 300 sliding from the left
        // moves viewA from -300 to 0 and viewB from 0 to 300.
        if (viewA.isLaidOut && !viewA.isLayoutRequested) {
            val width = viewA.width.toFloat()
            when (slideDirection) {
                SlideDirection.FROM_LEFT -> {
                    viewATranslationXAnimator.setFloatValues(-width, 0f)
                    viewBTranslationXAnimator.setFloatValues(0f, width)
                }
                SlideDirection.FROM_RIGHT -> {
                    viewATranslationXAnimator.setFloatValues(width, 0f)
                    viewBTranslationXAnimator.setFloatValues(0f, -width)
                }
            }

            slideAnimatorSet.start()
        } else {
            viewA.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so this request starts the slide at most once.
                    v?.removeOnLayoutChangeListener(this)
                    val width = viewA.width.toFloat()
                    when (slideDirection) {
                        SlideDirection.FROM_LEFT -> {
                            viewATranslationXAnimator.setFloatValues(-width, 0f)
                            viewBTranslationXAnimator.setFloatValues(0f, width)
                        }
                        SlideDirection.FROM_RIGHT -> {
                            viewATranslationXAnimator.setFloatValues(width, 0f)
                            viewBTranslationXAnimator.setFloatValues(0f, -width)
                        }
                    }

                    slideAnimatorSet.start()
                }
            })
        }
    }

    fun resume() {
        slideAnimatorSet.resume()
    }

    fun pause() {
        slideAnimatorSet.pause()
    }

    fun cancel() {
        slideAnimatorSet.cancel()
    }

}
