/*
 * Declares the method Hilt calls to inject a ChallengeHomeFragment.
 */
package com.oblatro.lines.challenge;

public interface ChallengeHomeFragment_GeneratedInjector {
  void injectChallengeHomeFragment(ChallengeHomeFragment challengeHomeFragment);
}
