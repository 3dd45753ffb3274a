/*
 * Holds a ring of letters centred in a width-by-height area, plus the touch point, touched letter
 * and selected letters, whose values assembledWord joins in selection order.
 */
package com.oblatro.lines.game.wordcircle.engine

import android.graphics.PointF
import kotlin.math.cos
import kotlin.math.sin

class WordCircle(
	val width: Float,
	val height: Float,
	val letterCircleRadius: Float,
	val letterList: List<CircleLetter>,
) {
	private val centerX = width / 2f
	private val centerY = height / 2f

	val touchPoint: PointF = PointF()
	val selectedLetterList: MutableList<CircleLetter> = mutableListOf()
	var touchedLetter: CircleLetter? = null

	// Reused for every getLetterCenter() result to avoid allocations
	private val tmpPointF: PointF = PointF()

	val assembledWord: String get() {
		return if (selectedLetterList.isEmpty()) {
			""
		} else {
			selectedLetterList.asSequence()
				.map { it.value }
				.joinToString(separator = "")
		}
	}

	/**
	 * Angle is in degrees from the positive x axis, so 90 gives (centerX, centerY +
	 * letterCircleRadius); copy the result before calling again.
	 */
	fun getLetterCenter(angle: Float): PointF {
		val angleInRad = Math.toRadians(angle.toDouble())

		val x = (centerX + letterCircleRadius * cos(angleInRad)).toFloat()
		val y = (centerY + letterCircleRadius * sin(angleInRad)).toFloat()

		tmpPointF.set(x, y)

		return tmpPointF
	}
}
