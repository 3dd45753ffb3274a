/*
 * Declares one method that injects dependencies into a given ChallengeOnboardingFragment.
 */
package com.oblatro.lines.onboarding.challenge;

public interface ChallengeOnboardingFragment_GeneratedInjector {
  void injectChallengeOnboardingFragment(ChallengeOnboardingFragment challengeOnboardingFragment);
}
