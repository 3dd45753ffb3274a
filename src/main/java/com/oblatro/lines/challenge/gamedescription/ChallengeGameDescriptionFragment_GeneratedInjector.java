/*
 * Declares the method a component uses to inject a ChallengeGameDescriptionFragment.
 */
package com.oblatro.lines.challenge.gamedescription;

public interface ChallengeGameDescriptionFragment_GeneratedInjector {
  void injectChallengeGameDescriptionFragment(
      ChallengeGameDescriptionFragment challengeGameDescriptionFragment);
}
