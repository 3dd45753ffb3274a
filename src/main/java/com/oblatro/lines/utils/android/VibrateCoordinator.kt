/*
 * Plays three strengths of short haptic feedback (tick, click and heavy click) through one system
 * Vibrator, fetched once from the application context and shared by every caller of this
 * singleton. Each method picks a platform predefined effect on API 29 (Q) and above. On older
 * versions it builds a one-shot waveform from the matching timing and amplitude arrays.
 */
package com.oblatro.lines.utils.android

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Сервис для вибрации в контексте бизнес-логики
 */
@Singleton
class VibrateCoordinator @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    private val vibrator =
        context.getSystemService(Vibrator::class.java)
    /**
     * Timing and amplitude arrays pair by index: first 0 ms at amplitude 0, then 5 ms at amplitude
     * 50 on the 0–255 scale.
     */
    private val tickPattern = longArrayOf(0L, 5L)
    private val tickAmplitude = intArrayOf(0, 50)
    private val singleClickPattern = longArrayOf(0L, 10L)
    private val singleClickAmplitude = intArrayOf(0, 180)
    private val heavyClickPattern = longArrayOf(0L, 13L)
    private val heavyClickAmplitude = intArrayOf(0, 255)

    fun vibrateTick() {
        val effect =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
            } else {
                // A repeat index of -1 plays the waveform once instead of looping.
                VibrationEffect.createWaveform(tickPattern, tickAmplitude, -1)
            }
        vibrator.vibrate(effect)
    }

    fun vibrateSingleClick() {
        val effect =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
            } else {
                VibrationEffect.createWaveform(singleClickPattern, singleClickAmplitude, -1)
            }
        vibrator.vibrate(effect)
    }

    fun vibrateHeavyClick() {
        val effect =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)
            } else {
                VibrationEffect.createWaveform(heavyClickPattern, heavyClickAmplitude, -1)
            }
        vibrator.vibrate(effect)
    }
}
