/*
 * Defines the stored gender strings and maps each one to an avatar drawable for the questionnaire
 * screen and the thanks screen.
 */
package com.oblatro.lines.onboarding.questionnaire

import androidx.annotation.DrawableRes

internal object Genders {
	const val NOT_SPECIFIED = "not_specified"
	const val MALE = "male"
	const val FEMALE = "female"
	const val NON_BINARY = "non_binary"

	@DrawableRes
	fun getQuestionnaireGenderAvatar(gender: String) = when (gender) {
		MALE -> R.drawable.img_male_1
		FEMALE -> R.drawable.img_female_1
		NON_BINARY -> R.drawable.img_non_binary_1
		// Unknown values fall back to the ghost image, as NOT_SPECIFIED does. Only the empty
		// string, the value before any choice, gets the empty avatar.
		NOT_SPECIFIED -> R.drawable.img_ghost
		"" -> R.drawable.img_empty_avatar
		else -> R.drawable.img_ghost
	}

	@DrawableRes
	fun getThanksGenderAvatar(gender: String) = when (gender) {
		MALE -> R.drawable.img_male_2
		FEMALE -> R.drawable.img_female_2
		NON_BINARY -> R.drawable.img_non_binary_2
		NOT_SPECIFIED -> R.drawable.img_ghost
		else -> R.drawable.img_ghost
	}
}
