/*
 * Immutable snapshot of one intro slide: its position, the total count, and its title and image
 * resources.
 */
package com.oblatro.lines.onboarding.questionnaire

class IntroSlideInfo(
        val slideIndex: Int,
        val slideCount: Int,
        val slideTitleResId: Int,
        val slideImageResId: Int) {

    val lastSlide: Boolean
        get() = slideIndex == slideCount - 1
}
