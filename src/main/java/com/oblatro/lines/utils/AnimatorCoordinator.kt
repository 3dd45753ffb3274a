/*
 * Tracks animators so they can be paused, resumed or cancelled as a group. add attaches a listener
 * that drops each animator from the list when it ends, so the list holds only animators that were
 * added and have not ended or been removed.
 */
package com.oblatro.lines.utils

import android.animation.Animator

class AnimatorCoordinator {

    private val animatorList = mutableListOf<Animator>()

    /**
     * Adding the same animator twice lists it twice and attaches two listeners; each end callback
     * removes one occurrence.
     */
    fun add(animator: Animator) {
        animatorList.add(animator)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(changedAnimator: Animator) {
            }

            override fun onAnimationEnd(changedAnimator: Animator) {
                animatorList.remove(animator)
            }

            override fun onAnimationCancel(changedAnimator: Animator) {
            }

            override fun onAnimationRepeat(changedAnimator: Animator) {
            }
        })
    }

    fun remove(animator: Animator) {
        animatorList.remove(animator)
    }

    fun resume() {
        for (animator in animatorList) {
            animator.resume()
        }
    }

    fun pause() {
        for (animator in animatorList) {
            animator.pause()
        }
    }

    fun cancel() {
        // Iterate over a copy: cancelling ends the animation, whose listener removes it from the list
        for (animator in animatorList.toList()) {
            animator.cancel()
        }
        // Empties the list even of animators whose cancel did not trigger onAnimationEnd.
        animatorList.clear()
    }

}
