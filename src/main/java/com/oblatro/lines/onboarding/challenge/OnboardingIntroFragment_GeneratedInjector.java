/*
 * Declares the single injection entry point for OnboardingIntroFragment instances.
 */
package com.oblatro.lines.onboarding.challenge;

public interface OnboardingIntroFragment_GeneratedInjector {
  void injectOnboardingIntroFragment(OnboardingIntroFragment onboardingIntroFragment);
}
