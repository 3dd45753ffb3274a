/*
 * Declares a members-injection method for StaticOnboardingFragment that a Dagger component can
 * implement.
 */
package com.oblatro.lines.onboarding;

public interface StaticOnboardingFragment_GeneratedInjector {
  void injectStaticOnboardingFragment(StaticOnboardingFragment staticOnboardingFragment);
}
