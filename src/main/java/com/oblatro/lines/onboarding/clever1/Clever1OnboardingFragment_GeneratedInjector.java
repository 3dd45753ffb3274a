/*
 * Interface through which a Dagger component injects Clever1OnboardingFragment.
 */
package com.oblatro.lines.onboarding.clever1;

public interface Clever1OnboardingFragment_GeneratedInjector {
  void injectClever1OnboardingFragment(Clever1OnboardingFragment clever1OnboardingFragment);
}
