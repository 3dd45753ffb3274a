/*
 * Defines the stored goal strings and picks the overlay drawable shown for each one.
 */
package com.oblatro.lines.onboarding.questionnaire

import androidx.annotation.DrawableRes

internal object Goals {
	const val TEST_MY_IQ_AND_SKILLS = "test_my_iq_and_skills"
	const val BRAIN_FITNESS = "brain_fitness"
	const val FUN_AND_RELAX = "fun_and_relax"
	const val OTHER = "other"

	// No overlay while no goal is chosen
	@DrawableRes
	fun getGoalOverlay(goal: String): Int = when (goal) {
		"" -> 0
		TEST_MY_IQ_AND_SKILLS -> R.drawable.img_goal_overlay_test_my_iq_and_skills
		BRAIN_FITNESS -> R.drawable.img_goal_overlay_brain_fitness
		FUN_AND_RELAX -> R.drawable.img_goal_overlay_fun_and_relax
		// Any unrecognised non-empty goal falls through to this same overlay, so callers always
		// get a real resource except for the empty string.
		OTHER -> R.drawable.img_goal_overlay_other
		else -> R.drawable.img_goal_overlay_other
	}
}
