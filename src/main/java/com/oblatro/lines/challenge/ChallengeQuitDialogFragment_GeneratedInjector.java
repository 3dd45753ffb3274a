/*
 * Declares the method through which a dependency component injects fields into a given
 * ChallengeQuitDialogFragment.
 */
package com.oblatro.lines.challenge;

public interface ChallengeQuitDialogFragment_GeneratedInjector {
  void injectChallengeQuitDialogFragment(ChallengeQuitDialogFragment challengeQuitDialogFragment);
}
