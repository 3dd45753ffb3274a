package com.oblatro.lines.onboarding

/**
 * IDs of the static onboarding slides.
 */
object StaticOnboardingSlides {
    /**
     * Only identifiers; display order is set by the view model's list.
     */
    const val ID_BOOST_IQ: Int = 1
    const val ID_CHALLENGE: Int = 2
    const val ID_LEVELS: Int = 3
}
