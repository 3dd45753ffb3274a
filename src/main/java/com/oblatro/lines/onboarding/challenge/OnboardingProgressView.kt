/*
 * Copies the four fields of this package's OnboardingProgress into a new instance of the parent
 * package's OnboardingProgress and assigns it to the inherited onboardingProgress, so callers here
 * can feed the base view without converting the type themselves.
 */
package com.oblatro.lines.onboarding.challenge

import android.content.Context
import android.util.AttributeSet

/**
 * The onboarding progress view, fed with this package's OnboardingProgress.
 */
class OnboardingProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : com.oblatro.lines.onboarding.OnboardingProgressView(context, attrs, defStyleAttr) {

    fun setOnboardingProgress(progress: OnboardingProgress) {
        onboardingProgress = com.oblatro.lines.onboarding.OnboardingProgress(
                currentGamePosition = progress.currentGamePosition,
                currentGameProgress = progress.currentGameProgress,
                currentGameLabelVisible = progress.currentGameLabelVisible,
                totalGameCount = progress.totalGameCount
        )
    }
}
