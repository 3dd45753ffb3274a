/*
 * Tutorial state: IN_PROGRESS until the puzzle is solved, then COMPLETE.
 */
package com.oblatro.lines.onboarding

enum class ClassicLinesOnboardingTutorialStatus {

    IN_PROGRESS,
    COMPLETE
}
