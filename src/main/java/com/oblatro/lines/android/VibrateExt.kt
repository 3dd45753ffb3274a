/*
 * Three one-shot haptic pulses that differ only in their default length (20, 50 and 25 ms); each
 * uses the VibrationEffect call on API 26+ and the deprecated duration call before that, and does
 * nothing when the context or vibrator is null.
 */
package com.oblatro.lines.android

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

fun Context?.vibrateTick(duration: Long = 20L) {
    // A null receiver makes v null, so every later vibrate call is skipped.
    val v = this?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // DEFAULT_AMPLITUDE lets the device choose the strength.
        v?.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        v?.vibrate(duration)
    }
}

fun Context?.vibrateReject(duration: Long = 50L) {
    val v = this?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v?.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        v?.vibrate(duration)
    }
}

fun Context?.vibrateSuccess(duration: Long = 25L) {
    val v = this?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v?.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        v?.vibrate(duration)
    }
}
