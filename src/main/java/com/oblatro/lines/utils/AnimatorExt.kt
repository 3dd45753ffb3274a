/*
 * Cancels an animator after detaching its listeners, so its end and cancel callbacks don't fire.
 */
package com.oblatro.lines.utils

import android.animation.Animator

fun Animator.cancelSilently() {
    removeAllListeners()
    cancel()
}
