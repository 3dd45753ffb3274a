/*
 * Declares a members-injection method for ClassicLinesOnboardingFragment that a Dagger component
 * can implement.
 */
package com.oblatro.lines.onboarding;

public interface ClassicLinesOnboardingFragment_GeneratedInjector {
  void injectClassicLinesOnboardingFragment(ClassicLinesOnboardingFragment classicLinesOnboardingFragment);
}
