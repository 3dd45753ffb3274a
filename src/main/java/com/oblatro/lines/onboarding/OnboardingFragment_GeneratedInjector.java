/*
 * Declares the entry point Hilt uses to inject an OnboardingFragment's members.
 */
package com.oblatro.lines.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
