/*
 * Declares the entry point Hilt uses to inject an OnboardingIntroFragment's members.
 */
package com.oblatro.lines.onboarding;

public interface OnboardingIntroFragment_GeneratedInjector {
  void injectOnboardingIntroFragment(OnboardingIntroFragment onboardingIntroFragment);
}
