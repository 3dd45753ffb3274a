/*
 * Declares the method Hilt calls to inject a ChallengeFragment.
 */
package com.oblatro.lines.challenge;

public interface ChallengeFragment_GeneratedInjector {
  void injectChallengeFragment(ChallengeFragment challengeFragment);
}
